package lanvilix.hcmomo.tiny;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
