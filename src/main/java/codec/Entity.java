/*
 * Holds decoded bytes. from wraps the given array directly, without copying it.
 */
package codec;

/** A decoded binary element. */
public final class Entity {
    public final byte[] data;

    Entity(byte[] data) {
        this.data = data;
    }

    public static Entity from(byte[] data) {
        return new Entity(data);
    }
}
