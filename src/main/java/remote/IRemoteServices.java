package remote;

/** A sponsor's own services behind a campaign; start begins them for the campaign screen. */
public interface IRemoteServices {
    void start();
}
