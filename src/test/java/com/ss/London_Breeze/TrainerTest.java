package com.ss.London_Breeze;

import android.content.Intent;

import com.ss.London_Breeze.Activity.PackageDetailsActivity;
import com.ss.London_Breeze.Activity.Trainer_Detail_Activity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** A trainer tapped on a package, and that trainer's details. */
public class TrainerTest extends ScreenTestBase {

    @Test
    public void aTrainerOnAPackageShowsItsDetails() throws Exception {
        // A customer is saved in Config before the screens open.
        signUp("9000000701");
        PackageDetailsActivity pack = launch(PackageDetailsActivity.class, intent(PackageDetailsActivity.class, "pid", "3"));
        // Row 1 is the package's second trainer. Its click must open that trainer with t_id "3".
        row(pack, R.id.trainersRecyclerView, 1).performClick();
        Intent opened = opened(pack, Trainer_Detail_Activity.class);
        assertEquals("3", opened.getStringExtra("t_id"));

        Trainer_Detail_Activity trainer = launch(Trainer_Detail_Activity.class, opened);
        waitForText(trainer, R.id.tv_trainer_name, "Sam Fernandes");
        assertShown(trainer, R.id.tv_trainer_desc, "Grooming expert for spa treatments and classic shaves.");
    }
}
