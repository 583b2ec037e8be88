package app.ui.fragments;

public final class TabConfigurator implements d.e.a.c.x.e.b {
    /**
     * Shared instance; the class declares no fields or methods of its own.
     */
    public static final TabConfigurator instance = new TabConfigurator();
}
