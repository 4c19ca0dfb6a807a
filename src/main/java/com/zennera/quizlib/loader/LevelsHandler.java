/*
 * SAX handler that turns levels.xml into one Score per Level element, whose tag list holds the
 * text of its Solution elements. Attributes of the root Levels element set static defaults on
 * Score. A Level lacking quest_amount or fail_amount derives them from those defaults and its num,
 * so Levels must open before any Level. The static values stay set after parsing.
 */
package com.zennera.quizlib.loader;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import com.zennera.quizlib.data.Score;

/**
 * Handler for Levels/Level/Solution tags of levels.xml file
 */
final class LevelsHandler extends DefaultHandler {

    Score currentLevel;
    /**
     * Solutions of the open Level; null outside a Level, so a Solution there is dropped.
     */
    ArrayList currentSolutions;
    boolean readingLevelNum = false;
    boolean readingSolution = false;
    private final ArrayList levels;
    /** Solution text so far: the parser may hand one text in several calls. */
    private final StringBuilder solutionText = new StringBuilder();

    LevelsHandler(ArrayList levels) {
        this.levels = levels;
    }

    @Override
    public final void startElement(String uri, String localName
            , String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        // levels defaults
        if (qName.equalsIgnoreCase("LEVELS")) {
            // Starting quest amount
            String value = attributes.getValue("start_quest_amount");
            // A missing attribute falls back to fixed defaults: 10 questions, step 5, 3 fails,
            // step 1, at most 10 fails; a non-integer value makes parseInt throw
            // NumberFormatException.
            if (value != null) {
                Score.setStartQuestAmount(Integer.parseInt(value));
            } else {
                Score.setStartQuestAmount(10);
            }
            // Quest amount step
            value = attributes.getValue("quest_amount_step");
            if (value != null) {
                Score.setQuestAmountStep(Integer.parseInt(value));
            } else {
                Score.setQuestAmountStep(5);
            }

            // Starting fail amount
            value = attributes.getValue("start_fail_amount");
            if (value != null) {
                Score.setStartFailAmount(Integer.parseInt(value));
            } else {
                Score.setStartFailAmount(3);
            }
            // Fail amount step
            value = attributes.getValue("fail_amount_step");
            if (value != null) {
                Score.setFailAmountStep(Integer.parseInt(value));
            } else {
                Score.setFailAmountStep(1);
            }
            // Maximum fail amount
            value = attributes.getValue("max_fail_amount");
            if (value != null) {
                Score.setMaxFailAmount(Integer.parseInt(value));
            } else {
                Score.setMaxFailAmount(10);
            }
        }
        // new level starts
        if (qName.equalsIgnoreCase("LEVEL")) {
            // Each Level starts a fresh Score and tag list, so nothing carries over from the
            // previous level.
            currentLevel = new Score();
            currentSolutions = new ArrayList();
            // Get level num
            String value = attributes.getValue("num");
            if (value != null) {
                currentLevel.setNum(Integer.parseInt(value));
            }
            // Get questions amount
            value = attributes.getValue("quest_amount");
            int failAmount;
            if (value != null) {
                currentLevel.setQuestAmount(Integer.parseInt(value));
            } else {
                // Example with the defaults 10 and 5: level 3 gets 10 + 5*2 = 20 questions. This
                // needs num to appear before quest_amount is read, so a missing num uses whatever
                // setNum left.
                currentLevel.setQuestAmount(Score.getStartQuestAmount() + Score.getQuestAmountStep() * (currentLevel.getNum() - 1));
            }
            // Get accepted fail amount
            value = attributes.getValue("fail_amount");
            if (value != null) {
                currentLevel.setFailAmount(Integer.parseInt(value));
            } else {
                // Example with the defaults 3, 1 and 10: level 4 gets 3 + 1*3 = 6 fails, while
                // level 9 would get 11 and is capped to 10.
                failAmount = Score.getStartFailAmount() + Score.getFailAmountStep() * (currentLevel.getNum() - 1);
                // Only the derived value is capped; an explicit fail_amount is used as given.
                if(failAmount>Score.getMaxFailAmount()) {
                    failAmount = Score.getMaxFailAmount();
                }
                currentLevel.setFailAmount(failAmount);
            }
        }
        if (qName.equalsIgnoreCase("SOLUTION")) {
            readingSolution = true;
            // Clearing here keeps the previous Solution's text out of this one.
            solutionText.setLength(0);
        }
    }

    @Override
    public final void characters(char[] ch, int start, int length) throws SAXException {
        super.characters(ch, start, length);
        // getting level num
        if (readingLevelNum) {
            if (currentLevel != null) {
                currentLevel.setNum(Integer.parseInt(new String(ch, start, length)));
            }
            readingLevelNum = false;
        }
        if (readingSolution) {
            solutionText.append(ch, start, length);
        }
    }

    @Override
    public final void endElement(String uri, String localName, String qName) {
        if (qName.equalsIgnoreCase("SOLUTION")) {
            if (currentLevel != null && currentSolutions != null) {
                // The text is stored as is, whitespace included; QuizRepository compares it with
                // object count keys using contains, so it must equal the tag name of a solution-id
                // element exactly.
                currentSolutions.add(solutionText.toString());
            }
            readingSolution = false;
        }
        // finish of current level
        if (qName.equalsIgnoreCase("LEVEL")) {
            if (currentLevel != null) {
                // A Level with no Solution gets an empty tag list, for which getContentForLevel
                // returns no content.
                currentLevel.setTags(currentSolutions);
                levels.add(currentLevel);
            }
            currentSolutions = null;
        }
    }
}
