package resources;

import container.ContainerParsing;

import java.util.List;
import java.util.Map;

/**
 * A parsed tag manager container: its rules, its macros by instance name, and its version.
 */
public final class ContainerSpec {
    public final List<ContainerParsing.Rule> rules;
    public final Map<String, ContainerParsing.FunctionCall> macros;
    public final String version;

    public ContainerSpec(List<ContainerParsing.Rule> rules, Map<String, ContainerParsing.FunctionCall> macros, String version) {
        this.rules = rules;
        this.macros = macros;
        this.version = version;
    }
}
