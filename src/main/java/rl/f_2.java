package rl;

import java.util.Map;

/** Named string values: d reads the value of one key, getAll gives them all. */
public interface f_2 {
    String d(String key);

    Map<?, ?> getAll();
}
