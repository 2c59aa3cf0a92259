package app.ui;

/** The screen a list holder keeps its state for. */
public interface HolderHost {
}
