package mc;

/** One step of the data upgrade, up to its target version. */
public final class UpgradeStep {
    private final String targetVersion;

    public UpgradeStep(String targetVersion) {
        this.targetVersion = targetVersion;
    }

    public String getTargetVersion() {
        return targetVersion;
    }
}
