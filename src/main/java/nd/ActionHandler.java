package nd;

/** An activity that shows the hotspot popup. */
public interface ActionHandler {
    void showPopup();
}
