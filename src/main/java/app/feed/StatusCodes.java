/*
 * Holds a fixed set of integer codes, filled once when the class loads and read through codes, for
 * example with contains. Adding 401 a second time leaves the set unchanged, so it holds 23
 * distinct codes.
 */
package app.feed;

import java.util.HashSet;

public final class StatusCodes {

    public final static HashSet<Integer> codes;

    // INIT CODES
    static {
        codes = new HashSet<>();
        codes.add(1);
        codes.add(2);
        codes.add(3);
        codes.add(4);
        codes.add(5);
        codes.add(6);
        codes.add(7);

        codes.add(100);
        codes.add(101);

        codes.add(200);
        codes.add(201);
        codes.add(202);
        codes.add(203);
        codes.add(204);
        codes.add(206);

        codes.add(400);
        codes.add(401);
        codes.add(401);
        codes.add(410);
        codes.add(411);
        codes.add(420);
        codes.add(421);
        codes.add(450);
        codes.add(451);
    }
}
