/*
 * Robolectric tests of the Oscar screen against the test server: the current year's awards load on
 * open, nominee rows open movie detail, and the toolbar menu switches the year. Each award row
 * holds its own nested RecyclerView of nominees, so tapNominee first scrolls the outer list until
 * that row is bound, then taps inside it. The last two tests make the load fail, by cutting the
 * network or by error replies, and expect the generic error text.
 */
package com.mitetor.cine35mm.Views.Oscar;

import android.content.Intent;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.mitetor.cine35mm.AppTestCase;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Views.MovieDetail.MovieDetailActivity;

import org.junit.Test;

import java.time.LocalDate;

import static com.mitetor.cine35mm.Views.MovieDetail.MovieDetailActivityTest.started;
import static com.mitetor.cine35mm.Views.MovieDetail.MovieDetailActivityTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class OscarActivityTest extends AppTestCase {

    /** Taps the award row's nominee at the position. */
    private static void tapNominee(OscarActivity activity, int award, int nominee) throws Exception {
        RecyclerView awards = activity.awardsRV;
        // Rows off screen have no view holder, so the outer list is scrolled first and the test
        // waits until the row is bound.
        awards.scrollToPosition(award);
        waitFor("award row " + award, () -> awards.findViewHolderForAdapterPosition(award) != null);
        // cellAwardRV is the nominee list inside the award row; tapRow taps the nominee at that
        // adapter position.
        tapRow((RecyclerView) awards.findViewHolderForAdapterPosition(award).itemView.findViewById(R.id.cellAwardRV), nominee);
    }

    @Test
    public void showsTheLatestYearOpensMoviesAndOtherYearsFromTheMenu() throws Exception {
        startSession();
        OscarActivity activity = open(OscarActivity.class, new Intent());
        // The fixture data must contain awards for the current year and the year before, since
        // both are read from the clock.
        int year = LocalDate.now().getYear();
        waitForText(activity, "Oscar " + year);
        assertEquals(String.valueOf(year), activity.toolbarOverflowItemTV.getText().toString());

        // header and four awards: Best Picture (movies), Best Actress (cast), ..., the last one
        assertEquals(5, activity.awardsRV.getAdapter().getItemCount());
        // The last award sits below the fold, so the list is scrolled before its title is looked
        // for.
        activity.awardsRV.scrollToPosition(4);
        waitForText(activity, "En İyi Yabancı Film");

        // First award row, first nominee: a movie award, so the tap opens the detail of that
        // movie.
        tapNominee(activity, 1, 0);
        assertEquals("102", started(activity, MovieDetailActivity.class).getStringExtra(MovieDetailActivity.MOVIE_ID));
        tapNominee(activity, 2, 1); // Elena Marsh in 101
        assertEquals("101", started(activity, MovieDetailActivity.class).getStringExtra(MovieDetailActivity.MOVIE_ID));

        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        // The year menu items use the year itself as their id, which is why findItem and
        // clickMenuItem take years.
        assertNotNull(toolbar.getMenu().findItem(year));
        assertNotNull(toolbar.getMenu().findItem(year - 1));
        shadowOf(activity).clickMenuItem(year - 1);
        waitForText(activity, "Oscar " + (year - 1));
        assertEquals(String.valueOf(year - 1), activity.toolbarOverflowItemTV.getText().toString());
        // After the year switch the list is rebuilt, and the third row must show a title from that
        // year's awards.
        activity.awardsRV.scrollToPosition(2);
        waitForText(activity, "En İyi Yönetmen");
    }

    @Test
    public void failedCallSaysSo() throws Exception {
        startSession();
        loseNetwork();
        OscarActivity activity = open(OscarActivity.class, new Intent());
        waitForText(activity, activity.getString(R.string.unexpected_error_occured));
    }

    @Test
    public void serverErrorSaysSo() throws Exception {
        startSession();
        serverAnswersWithErrors();
        OscarActivity activity = open(OscarActivity.class, new Intent());
        waitForText(activity, activity.getString(R.string.unexpected_error_occured));
    }
}
