/*
 * Tutorial shown through BoardingActivity, with steps from TutorialViewModel and terms enabled. On
 * completion it opens the main screen, carrying over the open-screen argument, and finishes.
 */
package ru.tordalia.autoexpert.ui.tutorial

import android.content.Intent
import android.os.Bundle
import android.arch.lifecycle.ViewModelProviders
import com.example.BoardingActivity
import com.example.TutorialItem
import io.reactivex.Single
import ru.tordalia.autoexpert.ui.home.MainScreenActivity

class TutorialActivity : BoardingActivity() {

    lateinit var vm: TutorialViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // vm is set only after super.onCreate returns; getTutorialSteps reads it, and reading an
        // unset lateinit throws.
        vm = ViewModelProviders.of(this, vmFactory)
                .get(TutorialViewModel::class.java)
    }

    override fun getTutorialSteps(): Single<List<TutorialItem>> {
        return vm.loadTutorialItems()
    }

    override fun showTerms(): Boolean = true

    override fun complete() {
        val intent = Intent(this, MainScreenActivity::class.java)
        if (getIntent() != null && getIntent().hasExtra("argument_open_screen")) {
            intent.putExtra("argument_open_screen", getIntent().getExtras().getInt("argument_open_screen"))
        }
        startActivity(intent)
        finish()
    }
}
