/*
 * Scores a spoken phrase against an expected one and picks the candidate string closest to a
 * search string. analyse compares per-word counts and derives a score from the character edit
 * distance of the whole phrases. findMostSimilar first extends the candidates with substitutions
 * from a fixed table, then looks for an exact or nearest match.
 */
package com.dortaria.engster.utils.speech;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpeechRecognizerUtils {

    public static AnalyseResult analyse(String correctPhrase, String userPhrase) {

        // Splitting on a single space means repeated spaces yield empty words, which are counted
        // like any other word.
        String[] correctWords = correctPhrase.split(" ");
        String[] userWords = userPhrase.split(" ");

        HashMap<String, Integer> correctWordsCounts = wordsCount(correctWords);
        HashMap<String, Integer> userWordsCounts = wordsCount(userWords);

        List<String> matchedWords = new ArrayList<>();
        List<String> notMatchedWords = new ArrayList<>();

        // A user word is matched only when the expected phrase has it exactly as many times, so
        // "the the cat" against "the cat" puts "the" in the unmatched list; both lists follow
        // HashMap order.
        for (String word : userWordsCounts.keySet()) {
            if (
                    correctWordsCounts.containsKey(word) &&
                    correctWordsCounts.get(word).equals(userWordsCounts.get(word))
            ) {
                matchedWords.add(word);
            } else {
                notMatchedWords.add(word);
            }
        }

        float correctPercent = getCorrectPercent(correctPhrase, userPhrase);

        return new AnalyseResult(correctPercent, matchedWords, notMatchedWords);
    }

    private static float getCorrectPercent(String correctPhrase, String userPhrase) {
        int dif = computeDistance(correctPhrase, userPhrase);
        // one edit is tolerated
        dif = Math.max(0, dif - 1);
        // The distance is case-sensitive over the whole phrases. For "hello world" (11 chars)
        // against "helo wrd", the distance 3 becomes 2 and the score is 1 - 2/11, about 0.82. A
        // much longer user phrase can push the score below zero, and an empty expected phrase
        // divides by zero.
        int len = correctPhrase.length();
        float correct = (float) dif / len;
        return 1 - correct;
    }

    private static HashMap<String, Integer> wordsCount(String[] words) {

        HashMap<String, Integer> result = new HashMap<>();

        for (String word : words) {
            word = word.toLowerCase();
            result.put(word, result.containsKey(word) ? result.get(word) + 1 : 1);
        }
        return result;
    }

    /**
     * Keys are found as case-insensitive substrings of a candidate, even inside longer words, and
     * each value is the text that replaces the key in the added alternative.
     */
    private static final HashMap<String, String> ALTERNATIVES = new HashMap<>();

    static {
        ALTERNATIVES.put("okay", "OK");
        ALTERNATIVES.put("2:30", "two-thirty");
        ALTERNATIVES.put("$75", "75 dollars");
        ALTERNATIVES.put("75$", "75 dollars");
        ALTERNATIVES.put("18", "eighteen");
        ALTERNATIVES.put("win", "twin");
        ALTERNATIVES.put("soon", "TSUM");
        ALTERNATIVES.put("to coconuts", "two coconuts");
        ALTERNATIVES.put("10:50", "10-50");
        ALTERNATIVES.put("series 10:50", "Here's 10-50");
        ALTERNATIVES.put("I am", "I'm");

    }

    /**
     * Returns the first case-insensitive exact match, otherwise the candidate with the smallest
     * edit distance. The list is changed in place, so it must be mutable and non-empty; originals
     * come before alternatives, and ties in distance keep the earliest candidate.
     */
    public static String findMostSimilar(List<String> variants, String search) {
        addAlternatives(variants);
        String mostSimilar = variants.get(0);
        int bestMatch = Integer.MAX_VALUE;
        for (String s : variants) {
            if (s.equalsIgnoreCase(search)) {
                return s;
            }
            int match = computeDistance(s, search);
            if (match < bestMatch) {
                bestMatch = match;
                mostSimilar = s;
            }
        }
        return mostSimilar;
    }

    /**
     * Add alternative options to list, like: if contains "$75", add "75 dollars".
     * So Speech recognizer can check substring "75 dollars" and match
     */
    private static void addAlternatives(List<String> variants) {
        List<String> list = new ArrayList<>();
        for (String variant : variants) {
            for (String substring : ALTERNATIVES.keySet()) {
                if (variant.toLowerCase().contains(substring.toLowerCase())) {
                    // Each matching key yields its own alternative with only that key replaced, at
                    // every occurrence; alternatives are not expanded again, and their order
                    // follows HashMap order.
                    list.add(variant.replaceAll("(?i)" + Pattern.quote(substring),
                            Matcher.quoteReplacement(ALTERNATIVES.get(substring))));
                }
            }
        }
        variants.addAll(list);
    }

    // Levenshtein edit distance
    private static int computeDistance(CharSequence first, CharSequence second) {
        // distance[i][j] holds the edits needed to turn the first i characters of first into the
        // first j characters of second.
        int[][] distance = new int[first.length() + 1][second.length() + 1];

        for (int i = 0; i <= first.length(); i++) {
            distance[i][0] = i;
        }
        for (int j = 0; j <= second.length(); j++) {
            distance[0][j] = j;
        }

        for (int i = 1; i <= first.length(); i++) {
            for (int j = 1; j <= second.length(); j++) {
                distance[i][j] = minimum(
                        distance[i - 1][j] + 1,
                        distance[i][j - 1] + 1,
                        distance[i - 1][j - 1] + (first.charAt(i - 1) == second.charAt(j - 1) ? 0 : 1));
            }
        }
        return distance[first.length()][second.length()];
    }

    private static int minimum(int a, int b, int c) {
        return Math.min(Math.min(a, b), c);
    }

    public static class AnalyseResult {
        private float correctPercent;
        private List<String> matchedWords;
        private List<String> notMatchedWords;

        public AnalyseResult(float correctPercent, List<String> matchedWords, List<String> notMatchedWords) {
            this.correctPercent = correctPercent;
            this.matchedWords = matchedWords;
            this.notMatchedWords = notMatchedWords;
        }

        public float getCorrectPercent() {
            return correctPercent;
        }

        public List<String> getMatchedWords() {
            return matchedWords;
        }

        public List<String> getNotMatchedWords() {
            return notMatchedWords;
        }
    }
}
