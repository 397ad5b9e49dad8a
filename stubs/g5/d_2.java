// Stand-in: Google datatransport's Priority under the obfuscated name g5.d_2.
package g5;

public enum d_2 { DEFAULT, VERY_LOW, HIGHEST }
