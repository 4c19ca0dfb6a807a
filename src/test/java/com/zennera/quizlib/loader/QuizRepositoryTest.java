/*
 * Robolectric tests of quiz loading on the data that QuizTestSupport provides, together with SAX
 * parses of small inline XML. They check how many pictures each level yields and how many are
 * two-answer ones, which answer is right and which wrong answers come with it, and the defaults
 * the Levels handler fills in. They also check that entity-escaped text stays whole and that a
 * French locale still gets English content.
 */
package com.zennera.quizlib.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zennera.quizlib.data.Content;
import com.zennera.quizlib.data.QuizObject;
import com.zennera.quizlib.data.QuizSolution;
import com.zennera.quizlib.data.Score;
import com.zennera.quizlib.data.SimpleSolution;
import com.zennera.quizlib.ui.QuizTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

@RunWith(RobolectricTestRunner.class)
public class QuizRepositoryTest extends QuizTestSupport {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void levelFilterKeepsOnlyTheLevelsSolutionGroups() {
        List<Content> first = QuizRepository.getInstance().getContentForLevel(1, context);
        // Level 1 yields six contents, all with the shape question and none of them two-answer.
        assertEquals(6, first.size());
        for (Content content : first) {
            assertEquals("What shape is this?", content.getDescription());
            assertFalse(content.isTwoAnswers());
        }
        List<Content> second = QuizRepository.getInstance().getContentForLevel(2, context);
        assertEquals(12, second.size());
        // Half of level 2's twelve contents are two-answer ones.
        assertEquals(6, second.stream().filter(Content::isTwoAnswers).count());
        // A score that no level has gives every picture of every solution group.
        assertEquals(12, QuizRepository.getInstance().getContentForLevel(9, context).size());
    }

    @Test
    public void rightAnswerIsSetAndGroupLimitsTheWrongOnes() {
        // Raw list cast; each content for the red circle picture is checked in turn.
        for (Content content : (List<Content>) QuizRepository.getInstance().getContentForLevel(2, context)) {
            if (!content.getImgFileName().equals("red_circle.png")) {
                continue;
            }
            List<String> answers = content.pickAnswers();
            if (content.isTwoAnswers()) {
                // Red is a warm colour: its only rival is the other warm one.
                assertEquals("Red", content.getRightAnswer());
                // Lists compare position by position, so the wrong answer must come first.
                assertEquals(Arrays.asList("Yellow", "Red"), answers);
            } else {
                assertEquals("Circle", content.getRightAnswer());
                // Four answers that contain four distinct names must be exactly those names, in
                // any order.
                assertEquals(4, answers.size());
                assertTrue(answers.containsAll(Arrays.asList("Circle", "Square", "Triangle", "Diamond")));
            }
        }
    }

    @Test
    public void levelAmountsDefaultFromLevelsTag() throws Exception {
        ArrayList<Score> levels = new ArrayList<>();
        // Level 2 sets only a solution tag and level 9 is empty, so both take every amount from
        // the defaults.
        String xml = "<Levels><Level num=\"2\"><Solution>A</Solution></Level><Level num=\"9\"/></Levels>";
        SAXParserFactory.newInstance().newSAXParser().parse(new ByteArrayInputStream(xml.getBytes()), new LevelsHandler(levels));
        // Questions 10 + 5 a level; fails 3 + 1 a level, at most 10.
        assertEquals(15, levels.get(0).getQuestAmount());
        assertEquals(4, levels.get(0).getFailAmount());
        assertEquals(Arrays.asList("A"), levels.get(0).getTags());
        // Level 9 gives 10 + 5 × 8 = 50 questions and 3 + 8 = 11 fails, capped to 10; level 2
        // gives 10 + 5 = 15 and 3 + 1 = 4.
        assertEquals(50, levels.get(1).getQuestAmount());
        assertEquals(10, levels.get(1).getFailAmount());
    }

    @Test
    public void dataFilesSkipUnknownObjectsAndKeepWholeTexts() throws Exception {
        ArrayList<QuizObject> objects = new ArrayList<>();
        // The &amp; entity can make the parser deliver text in several pieces, and the handler
        // must join them rather than keep only the last.
        String objectsXml = "<Objects><Object><Id>cat</Id><Picture>cat &amp; dog.png</Picture></Object></Objects>";
        SAXParserFactory.newInstance().newSAXParser().parse(new ByteArrayInputStream(objectsXml.getBytes()), new ObjectsHandler(objects));
        assertEquals(Arrays.asList("cat & dog.png"), objects.get(0).getPictures());
        ArrayList<QuizSolution> solutions = new ArrayList<>();
        // Only cat was parsed as an object above, so the dog entry has no match and the parse must
        // go on past it.
        String xml = "<Content><Object><Id>dog</Id><Name>Dog</Name></Object><Object><Id>cat</Id><Name>Cat</Name></Object>"
                + "<ShapeSolutionId><Question>Salt &amp; pepper?</Question>"
                + "<Solution><Id>1</Id><Text>Black &amp; white</Text></Solution></ShapeSolutionId></Content>";
        SAXParserFactory.newInstance().newSAXParser().parse(new ByteArrayInputStream(xml.getBytes()), new ContentHandler(objects, solutions));
        assertEquals("Salt & pepper?", solutions.get(0).getQuestion());
        assertEquals("Black & white", ((SimpleSolution) solutions.get(0).getSimpleSolutions().get(0)).getText());
    }

    @Test
    @Config(qualifiers = "fr")
    public void contentFallsBackToEnglish() {
        // Parses objects and then contents from the app's resources with a French locale; two
        // solutions with the English question show the English data was used.
        List<QuizSolution> solutions = ContentLoader.parseContents(ObjectsLoader.parseObjects(context), context);
        assertEquals(2, solutions.size());
        assertEquals("What shape is this?", solutions.get(0).getQuestion());
    }
}
