/*
 * Holds one public static array of 48 two-word names and no other code; nothing here builds or
 * filters contacts.
 */
package com.obnevik.androiddialer.contacts;

/**
 * Invented names for the test contacts that KeyboardView.initPhones builds when "test contacts" is
 * ticked. First and last names start with many different letters, so typing finds some of them.
 */
public class Test {
    /**
     * Not final, so any caller can swap the array or its entries. Each entry is a first and a last
     * name joined by one space. The first 26 run from Alice to Zoe, one initial per letter. The
     * last 22 reuse initials other than Q, U, X and Z with other surnames, so many letters start
     * several first names and several surnames.
     */
    public static String[] names = {
            "Alice Morgan",
            "Ben Carter",
            "Clara Whitfield",
            "Daniel Prescott",
            "Emma Lindqvist",
            "Felix Harper",
            "Grace Donovan",
            "Henry Walsh",
            "Iris Kendall",
            "Jack Thornton",
            "Karen Ellison",
            "Leo Whitcombe",
            "Maya Sinclair",
            "Nathan Quill",
            "Olivia Brandt",
            "Paul Jensen",
            "Quinn Abbott",
            "Rachel Voss",
            "Samuel Greer",
            "Tara Holloway",
            "Umar Rashid",
            "Victor Nolan",
            "Wendy Park",
            "Xavier Dunn",
            "Yara Costa",
            "Zoe Mercer",
            "Adrian Fleming",
            "Bella Hughes",
            "Colin Yates",
            "Diana Ruiz",
            "Ethan Kowalski",
            "Fiona Baxter",
            "George Ibbotson",
            "Hannah Ulrich",
            "Ivan Sokol",
            "Julia Zimmer",
            "Kevin Odell",
            "Lucy Tran",
            "Marcus Vale",
            "Nina Eriksen",
            "Oscar Lambert",
            "Priya Nair",
            "Ruth Gallagher",
            "Simon Ashby",
            "Tessa Moreau",
            "Vera Novak",
            "Walter Reyes",
            "Yusuf Demir"
    };
}
