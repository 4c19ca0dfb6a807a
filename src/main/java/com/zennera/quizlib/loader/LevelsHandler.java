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

    /**
     * Solution texts are collected per Level and become that level's tags when the level closes.
     */
    Score currentLevel;
    ArrayList currentSolutions;
    boolean readingLevelNum = false;
    boolean readingSolution = false;
    private final ArrayList levels;
    /** Solution text so far: the parser may hand one text in several calls. */
    private final StringBuilder solutionText = new StringBuilder();

    LevelsHandler(ArrayList _levels) {
        this.levels = _levels;
    }

    @Override
    public final void startElement(String uri, String localName
            , String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        // levels defaults
        if (qName.equalsIgnoreCase("LEVELS")) {
            // Starting quest amount
            String score = attributes.getValue("start_quest_amount");
            if (score != null) {
                Score.setMaxScore(Integer.parseInt(score));
            } else {
                Score.setMaxScore(10);
            }
            // Quest amount step
            score = attributes.getValue("quest_amount_step");
            if (score != null) {
                Score.setMinScore(Integer.parseInt(score));
            } else {
                Score.setMinScore(5);
            }

            // Starting fail amount
            score = attributes.getValue("start_fail_amount");
            if (score != null) {
                Score.setTotalScore(Integer.parseInt(score));
            } else {
                Score.setTotalScore(3);
            }
            // Fail amount step
            score = attributes.getValue("fail_amount_step");
            if (score != null) {
                Score.setBestScore(Integer.parseInt(score));
            } else {
                Score.setBestScore(1);
            }
            // Maximum fail amount
            score = attributes.getValue("max_fail_amount");
            if (score != null) {
                Score.setWorstScore(Integer.parseInt(score));
            } else {
                Score.setWorstScore(10);
            }
        }
        // new level starts
        if (qName.equalsIgnoreCase("LEVEL")) {
            currentLevel = new Score();
            currentSolutions = new ArrayList();
            // Get level num
            String score = attributes.getValue("num");
            if (score != null) {
                currentLevel.setScore(Integer.parseInt(score));
            }
            // Get questions amount
            score = attributes.getValue("quest_amount");
            int x;
            if (score != null) {
                currentLevel.setLevel(Integer.parseInt(score));
            } else {
                // Example with the defaults 10 and 5: level 3 gets 10 + 5*2 = 20 questions. This
                // needs num to appear before quest_amount is read, so a missing num uses whatever
                // setScore left.
                currentLevel.setLevel(Score.getMaxScore() + Score.getMinScore() * (currentLevel.getScore() - 1));
            }
            // Get accepted fail amount
            score = attributes.getValue("fail_amount");
            if (score != null) {
                currentLevel.setRank(Integer.parseInt(score));
            } else {
                // Example with the defaults 3, 1 and 10: level 4 allows 3 + 1*3 = 6 fails, capped
                // at 10.
                x = Score.getTotalScore() + Score.getBestScore() * (currentLevel.getScore() - 1);
                if(x>Score.getWorstScore()) {
                    x = Score.getWorstScore();
                }
                currentLevel.setRank(x);
            }
        }
        if (qName.equalsIgnoreCase("SOLUTION")) {
            readingSolution = true;
            solutionText.setLength(0);
        }
    }

    @Override
    public final void characters(char[] ch, int start, int length) throws SAXException {
        super.characters(ch, start, length);
        // getting level num
        if (readingLevelNum) {
            if (currentLevel != null) {
                // readingLevelNum is never set, so this branch never runs.
                currentLevel.setScore(Integer.parseInt(new String(ch, start, length)));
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
                currentSolutions.add(solutionText.toString());
            }
            readingSolution = false;
        }
        // finish of current level
        if (qName.equalsIgnoreCase("LEVEL")) {
            if (currentLevel != null) {
                currentLevel.setTags(currentSolutions);
                levels.add(currentLevel);
            }
            currentSolutions = null;
        }
    }
}
