/*
 * Shows the end-of-level screen. On creation it reads level, pool and score from the LevelStore
 * singleton and judges pass or fail against the quiz repository's fail amount for the next level.
 * It then fills and styles the text views and plays the end sound. Ads follow the lifecycle
 * through the AdManager singleton: it is initialized in onCreate, told of start, stop and destroy,
 * and asked for a banner on each resume. Button handlers play a click sound and start a chained
 * animation with a listener. Leaving by the back key or goToMain first tries showAd, and only acts
 * directly when that returns false.
 */
package com.zennera.quizlib.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.zennera.quizlib.Attrs;
import com.zennera.quizlib.Ids;
import com.zennera.quizlib.IdRes;
import com.zennera.quizlib.IntegerRes;
import com.zennera.quizlib.Layouts;
import com.zennera.quizlib.StringRes;
import com.zennera.quizlib.ads.AdManager;
import com.zennera.quizlib.ads.LevelStore;
import com.zennera.quizlib.ads.TypefaceCache;
import com.zennera.quizlib.loader.QuizRepository;
import com.zennera.quizlib.util.TemplateResolver;
import com.zennera.quizlib.util.ViewAnimations;

import java.util.ArrayList;

public class EndActivity extends Activity {
	/**
	 * Effect ids handed to SoundPlayer for the screen's opening sound and for button clicks.
	 */
	private int startEventId = IntegerRes.endSound;
	private int clickEventId = IntegerRes.clickSound;

    private AdManager adManager;

	@SuppressWarnings("deprecation")
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); 
        setContentView(Layouts.endLayout);
        adManager = AdManager.getInstance();
        // Must run before onStart, onKeyDown, onStop and onDestroy, which all use this adManager.
        adManager.init(this);

        SoundPlayer.getInstance(this).playEffect(startEventId);

        final LevelStore levelStore = LevelStore.getInstance(this);

        // At level 0 the rate and share buttons are removed from the layout.
        if (LevelStore.getInstance(this).getCurrentLevel() == 0) {
            findViewById(IdRes.rateButton).setVisibility(View.GONE);
            findViewById(IdRes.shareButton).setVisibility(View.GONE);
		} else {
            findViewById(IdRes.rateButton).setVisibility(View.VISIBLE);
            findViewById(IdRes.shareButton).setVisibility(View.VISIBLE);
		}

        // INVISIBLE rather than GONE keeps the view's space in the layout below level 2.
        if (LevelStore.getInstance(this).getCurrentLevel() >= 2)
            findViewById(IdRes.levelTwoView).setVisibility(View.VISIBLE);
            else
        		findViewById(IdRes.levelTwoView).setVisibility(View.INVISIBLE);

        ((TextView) findViewById(IdRes.poolText)).setText(String.valueOf(LevelStore.getInstance(this).getActualPool()) + " " + TemplateResolver.resolveTemplate(getString(StringRes.poolWordTemplate), LevelStore.getInstance(this).getActualPool()));

        String resultText = String.format(getString(StringRes.scoreFormat), LevelStore.getInstance(this).getScore());
        String resultPhrase = TemplateResolver.resolveTemplate(getString(StringRes.scoreWordTemplate), LevelStore.getInstance(this).getScore());
        // The score word is appended only when the template yields non-empty text.
        if (!resultPhrase.equals(""))
            resultText += " " + resultPhrase;
        ((TextView) findViewById(IdRes.scoreText)).setText(resultText);

        // Passing means the score is at most the fail amount for the next level number. For
        // example, at level 1 with score 3 and getFailAmount(2) returning 4, this branch runs, and
        // then updatePoolFlag decides between advancing and retrying.
        if (LevelStore.getInstance(this).getScore() <= QuizRepository.getInstance().getFailAmount(LevelStore.getInstance(this).getCurrentLevel() + 1)) {
            if (levelStore.updatePoolFlag()) {
                // The level is raised before the message is formatted, so the message shows the
                // new level plus 1.
                levelStore.setCurrentLevel(levelStore.getCurrentLevel() + 1);
                ((TextView) findViewById(IdRes.resultTitle)).setText(getString(StringRes.levelPassedTitle));
                ((TextView) findViewById(IdRes.resultMessage)).setText(String.format(getString(StringRes.nextLevelFormat), LevelStore.getInstance(this).getCurrentLevel() + 1));
            } else {
                ((TextView) findViewById(IdRes.resultTitle)).setText(getString(StringRes.levelFailedTitle));
                ((TextView) findViewById(IdRes.resultMessage)).setText(String.format(getString(StringRes.retryLevelFormat), LevelStore.getInstance(this).getCurrentLevel() + 1));
                // The pool hint appears only when the score passed but the pool flag update
                // returned false.
                findViewById(IdRes.poolHintText).setVisibility(View.VISIBLE);
            }
        } else {
            ((TextView) findViewById(IdRes.resultTitle)).setText(getString(StringRes.levelFailedTitle));
            ((TextView) findViewById(IdRes.resultMessage)).setText(String.format(getString(StringRes.retryLevelFormat), LevelStore.getInstance(this).getCurrentLevel() + 1));
            ((TextView) findViewById(IdRes.scoreText)).setTextColor(getResources().getColor(Ids.wrongTextColor));
        }

        // Any exception, including a missing view or font, stops styling for the remaining views
        // and is silently dropped.
        try {
            Typeface tf= TypefaceCache.getTypeface(getApplicationContext(), getString(StringRes.fontPath));

            ArrayList<TextView> textViews = new ArrayList<TextView>();

            textViews.add((TextView)findViewById(IdRes.titleText));
            textViews.add((TextView)findViewById(IdRes.poolText));
            textViews.add((TextView)findViewById(IdRes.scoreText));
            textViews.add((TextView)findViewById(IdRes.resultMessage));
            textViews.add((TextView)findViewById(IdRes.resultTitle));
            textViews.add((TextView)findViewById(IdRes.poolHintText));
            textViews.add((TextView)findViewById(IdRes.rateLabel));
            textViews.add((TextView)findViewById(IdRes.shareLabel));
            textViews.add((TextView)findViewById(IdRes.restartLabel));
            textViews.add((TextView)findViewById(IdRes.extraLabel));

            for (TextView tv : textViews) {
                tv.setTypeface(tf);
                try {
                    // The shadow radius is parsed from a string resource for each view. An
                    // unparsable value is printed and that view is left without a shadow.
                    ViewAnimations.setTextShadow(tv, Float.parseFloat(getString(StringRes.textShadowRadius)));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {        }
    }
	
	@Override
    public void onStart() {
        super.onStart();
        // Uses slideIn as the enter animation with no exit animation.
        overridePendingTransition(Attrs.slideIn, 0);
        adManager.onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        AdView adViewHeader = ((AdView) this.findViewById(IdRes.adView));
        // A banner load is requested on every resume, not only the first.
        AdManager.getInstance().loadBanner(adViewHeader);
    }

	public void onRestartClick(View v) {
		SoundPlayer.getInstance(this).playEffect(clickEventId);
		// The listener is attached to the animation object returned for the restart button.
		ViewAnimations.startChainedAnimations(findViewById(IdRes.restartButton)).setAnimationListener(new RestartAnimationListener(this));
	}
	
    public void onRateClick(View v) {
        SoundPlayer.getInstance(this).playEffect(clickEventId);
        ViewAnimations.startChainedAnimations(findViewById(IdRes.rateButton)).setAnimationListener(new FeedbackEndAnimationListener(this));
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed. It does nothing further unless isReady returns false.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (!adManager.isReady()) {
                // Finishes directly only when showAd returns false. Otherwise FinishCallback is
                // handed to the ad manager.
                if (!adManager.showAd(new FinishCallback(this)))
                    EndActivity.this.finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
		}
    }
    

    public void onShareClick(View v) {
    	SoundPlayer.getInstance(this).playEffect(clickEventId);
		ViewAnimations.startChainedAnimations(findViewById(IdRes.shareButton)).setAnimationListener(new ExitEndAnimationListener(this));
    }

    /**
     * Package-visible and static, so it can be run with any EndActivity instance. The format gets
     * the app name, the score percent followed by "%", and the package name.
     */
    static void shareResult(EndActivity activity) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT,
                String.format(activity.getString(StringRes.shareTextFormat), activity.getString(StringRes.appName),
                String.valueOf(LevelStore.getInstance(activity).getScorePercent()) + "%",
                activity.getApplicationContext().getPackageName()));
        shareIntent.putExtra(Intent.EXTRA_SUBJECT,
                String.format(activity.getString(StringRes.shareSubjectFormat), activity.getString(StringRes.appName)));
        activity.startActivity(Intent.createChooser(shareIntent, activity.getString(StringRes.shareChooserTitle)));
    }

    /**
     * Opens the store details page for this app's package with an ACTION_VIEW intent.
     */
    static void openStorePage(EndActivity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id="
                + activity.getApplicationContext().getPackageName())));
    }

    public final void goToMain() {
        Intent goMain = new Intent(this, MainActivity.class);
        // When showAd returns false, MainActivity is started and this activity finished here.
        // Otherwise ReturnToMainCallback is given to the ad manager.
        if (!adManager.showAd(new ReturnToMainCallback(this))) {
            startActivity(goMain);
            finish();
        }
    }
    
    @Override
    protected void onStop(){
        super.onStop();
        adManager.onStop(this);
    }
    
    @Override
    protected void onDestroy(){
      // The banner view is destroyed before the ad manager and the superclass are told of
      // destruction.
      AdView adView = (AdView) findViewById(IdRes.adView);
      if (adView != null) {
    	adView.destroy();
      }
      adManager.onDestroy(this);
      super.onDestroy();
    }

    public void onMoreClick(View v) {
        // The target address comes from a string resource and opens in whichever app handles
        // ACTION_VIEW.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(StringRes.moreAppsUrl)));
        startActivity(browserIntent);

    }
}
