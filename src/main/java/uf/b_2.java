package uf;

import android.os.Bundle;

/** Gets each analytics event the app logs: its parameters and its name (o). */
public interface b_2 {
    void o(Bundle params, String name);
}
