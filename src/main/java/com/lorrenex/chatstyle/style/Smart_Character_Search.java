/*
 * Turns a one-character string into a number: lowercase letters first, then uppercase. It uses a
 * chain of exact, case-sensitive string comparisons.
 */
package com.lorrenex.chatstyle.style;

public final class Smart_Character_Search {
    /* Maps a-z to 0-25 and A-Z to 26-51; anything else gives -1 */
    public static int indexOf(String letter) {
        // Compares the whole string, so "ab", "" and " a" all fall through to -1. A null letter
        // throws a NullPointerException here.
        if (letter.equals("a")) {
            return 0;
        } else if (letter.equals("b")) {
            // Example: "b" matches this branch and returns 1.
            return 1;
        } else if (letter.equals("c")) {
            return 2;
        } else if (letter.equals("d")) {
            return 3;
        } else if (letter.equals("e")) {
            return 4;
        } else if (letter.equals("f")) {
            return 5;
        } else if (letter.equals("g")) {
            return 6;
        } else if (letter.equals("h")) {
            return 7;
        } else if (letter.equals("i")) {
            return 8;
        } else if (letter.equals("j")) {
            return 9;
        } else if (letter.equals("k")) {
            return 10;
        } else if (letter.equals("l")) {
            return 11;
        } else if (letter.equals("m")) {
            return 12;
        } else if (letter.equals("n")) {
            return 13;
        } else if (letter.equals("o")) {
            return 14;
        } else if (letter.equals("p")) {
            return 15;
        } else if (letter.equals("q")) {
            return 16;
        } else if (letter.equals("r")) {
            return 17;
        } else if (letter.equals("s")) {
            return 18;
        } else if (letter.equals("t")) {
            return 19;
        } else if (letter.equals("u")) {
            return 20;
        } else if (letter.equals("v")) {
            return 21;
        } else if (letter.equals("w")) {
            return 22;
        } else if (letter.equals("x")) {
            return 23;
        } else if (letter.equals("y")) {
            return 24;
        } else if (letter.equals("z")) {
            return 25;
        }

        else if (letter.equals("A")) {
            // Uppercase letters add 26 to their lowercase index, e.g. "B" gives 26 + 1 = 27 and
            // "Z" gives 26 + 25 = 51.
            return 26;
        } else if (letter.equals("B")) {
            return 27;
        } else if (letter.equals("C")) {
            return 28;
        } else if (letter.equals("D")) {
            return 29;
        } else if (letter.equals("E")) {
            return 30;
        } else if (letter.equals("F")) {
            return 31;
        } else if (letter.equals("G")) {
            return 32;
        } else if (letter.equals("H")) {
            return 33;
        } else if (letter.equals("I")) {
            return 34;
        } else if (letter.equals("J")) {
            return 35;
        } else if (letter.equals("K")) {
            return 36;
        } else if (letter.equals("L")) {
            return 37;
        } else if (letter.equals("M")) {
            return 38;
        } else if (letter.equals("N")) {
            return 39;
        } else if (letter.equals("O")) {
            return 40;
        } else if (letter.equals("P")) {
            return 41;
        } else if (letter.equals("Q")) {
            return 42;
        } else if (letter.equals("R")) {
            return 43;
        } else if (letter.equals("S")) {
            return 44;
        } else if (letter.equals("T")) {
            return 45;
        } else if (letter.equals("U")) {
            return 46;
        } else if (letter.equals("V")) {
            return 47;
        } else if (letter.equals("W")) {
            return 48;
        } else if (letter.equals("X")) {
            return 49;
        } else if (letter.equals("Y")) {
            return 50;
        } else if (letter.equals("Z")) {
            return 51;
        }

        // Reached after all 52 comparisons fail, for example for digits, punctuation, accented
        // letters or multi-character strings.
        return -1;
    }








}
