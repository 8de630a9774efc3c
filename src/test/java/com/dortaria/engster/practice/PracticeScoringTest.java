/*
 * Checks the speech scoring in SpeechRecognizerUtils through two wrappers. similar asks
 * findMostSimilar which recognized variant is closest to the expected answer, and percent reads
 * the correct share that analyse gives for one heard phrase.
 */
package com.dortaria.engster.practice;

import com.dortaria.engster.utils.speech.SpeechRecognizerUtils;
import com.dortaria.engster.utils.speech.SpeechRecognizerUtils.AnalyseResult;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

public class PracticeScoringTest {

    /**
     * 26 characters long, which is the denominator of the expected shares below.
     */
    private static final String BILL = "Can I have the bill please";

    @Test
    public void theRecognizedVariantClosestToTheAnswerIsScored() {
        assertEquals("a cup of coffee please", similar("A cup of coffee please", "I like tea", "a cup of coffee please"));
        assertEquals("can I sea the menu", similar("Can I see the menu", "can I see the men you", "can I sea the menu"));
        // A single variant is returned even though its digits differ from the answer.
        assertEquals("it costs 75 dollars", similar("It costs 75 dollars", "it costs $75"));
    }

    @Test
    public void correctShareIsOneMinusTheEditsBeyondOnePerCharacter() {
        assertEquals(1f, percent(BILL, "Can I have the pill please"), 0.0001);
        assertEquals(1f, percent(BILL, "can I have the bill please"), 0.0001);
        // Appending " today" adds six characters, and one edit is forgiven, so the share is 1 -
        // 5/26.
        assertEquals(1 - 5 / 26f, percent(BILL, "Can I have the bill please today"), 0.0001);
        // Dropping " please" removes seven characters, giving 1 - 6/26.
        assertEquals(1 - 6 / 26f, percent(BILL, "Can I have the bill"), 0.0001);

        AnalyseResult result = SpeechRecognizerUtils.analyse("the bill the bill", "The bill Bill tea");
        // Both lists are sorted first so the check does not depend on the order analyse fills them
        // in.
        Collections.sort(result.getMatchedWords());
        Collections.sort(result.getNotMatchedWords());
        assertEquals(Arrays.asList("bill"), result.getMatchedWords());
        assertEquals(Arrays.asList("tea", "the"), result.getNotMatchedWords());
    }

    static String similar(String answer, String... heard) {
        return SpeechRecognizerUtils.findMostSimilar(new ArrayList<>(Arrays.asList(heard)), answer);
    }

    static float percent(String answer, String heard) {
        return SpeechRecognizerUtils.analyse(answer, heard).getCorrectPercent();
    }
}
