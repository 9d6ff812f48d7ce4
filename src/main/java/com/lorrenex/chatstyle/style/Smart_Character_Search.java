package com.lorrenex.chatstyle.style;

/**
 * Stateless helper with a single static lookup.
 */
public final class Smart_Character_Search {
    /* Maps a-z to 0-25 and A-Z to 26-51; anything else gives -1 */
    public static int a(String fonts) {
        // Matching is exact and case-sensitive. Only a one-letter string can match, so "ab" or ""
        // gives -1. A null argument throws NullPointerException because equals is called on it.
        if (fonts.equals("a")) {
            return 0;
        } else if (fonts.equals("b")) {
            return 1;
        } else if (fonts.equals("c")) {
            return 2;
        } else if (fonts.equals("d")) {
            return 3;
        } else if (fonts.equals("e")) {
            return 4;
        } else if (fonts.equals("f")) {
            return 5;
        } else if (fonts.equals("g")) {
            return 6;
        } else if (fonts.equals("h")) {
            return 7;
        } else if (fonts.equals("i")) {
            return 8;
        } else if (fonts.equals("j")) {
            return 9;
        } else if (fonts.equals("k")) {
            return 10;
        } else if (fonts.equals("l")) {
            return 11;
        } else if (fonts.equals("m")) {
            return 12;
        } else if (fonts.equals("n")) {
            return 13;
        } else if (fonts.equals("o")) {
            return 14;
        } else if (fonts.equals("p")) {
            return 15;
        } else if (fonts.equals("q")) {
            return 16;
        } else if (fonts.equals("r")) {
            return 17;
        } else if (fonts.equals("s")) {
            return 18;
        } else if (fonts.equals("t")) {
            return 19;
        } else if (fonts.equals("u")) {
            return 20;
        } else if (fonts.equals("v")) {
            return 21;
        } else if (fonts.equals("w")) {
            return 22;
        } else if (fonts.equals("x")) {
            return 23;
        } else if (fonts.equals("y")) {
            return 24;
        } else if (fonts.equals("z")) {
            return 25;
        }

        else if (fonts.equals("A")) {
            // Uppercase letters are offset by 26: "C" is 2 + 26 = 28, and "Z" is 25 + 26 = 51.
            return 26;
        } else if (fonts.equals("B")) {
            return 27;
        } else if (fonts.equals("C")) {
            return 28;
        } else if (fonts.equals("D")) {
            return 29;
        } else if (fonts.equals("E")) {
            return 30;
        } else if (fonts.equals("F")) {
            return 31;
        } else if (fonts.equals("G")) {
            return 32;
        } else if (fonts.equals("H")) {
            return 33;
        } else if (fonts.equals("I")) {
            return 34;
        } else if (fonts.equals("J")) {
            return 35;
        } else if (fonts.equals("K")) {
            return 36;
        } else if (fonts.equals("L")) {
            return 37;
        } else if (fonts.equals("M")) {
            return 38;
        } else if (fonts.equals("N")) {
            return 39;
        } else if (fonts.equals("O")) {
            return 40;
        } else if (fonts.equals("P")) {
            return 41;
        } else if (fonts.equals("Q")) {
            return 42;
        } else if (fonts.equals("R")) {
            return 43;
        } else if (fonts.equals("S")) {
            return 44;
        } else if (fonts.equals("T")) {
            return 45;
        } else if (fonts.equals("U")) {
            return 46;
        } else if (fonts.equals("V")) {
            return 47;
        } else if (fonts.equals("W")) {
            return 48;
        } else if (fonts.equals("X")) {
            return 49;
        } else if (fonts.equals("Y")) {
            return 50;
        } else if (fonts.equals("Z")) {
            return 51;
        }

        // Digits, punctuation, spaces and non-ASCII letters all land here. Callers must check for
        // -1 before using the result as an index.
        return -1;
    }








}
