package app.state;

/**
 * The state fields of a prompt screen; a PromptChange carries one of them with its new value.
 */
public enum PromptField {
    ;
}
