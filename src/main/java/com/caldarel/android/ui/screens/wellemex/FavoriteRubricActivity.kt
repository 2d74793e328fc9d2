/*
 * A screen where the user picks favorite rubrics from a flexbox list. The int extra passed to
 * start sets the mode. That mode goes to the view model, decides which toolbar elements are
 * visible and chooses the done label. Each rubric state collected from the view model refills the
 * adapter and updates the done button. Process states go to the states view, and a true close
 * event finishes the activity with a fade. Close, skip and back all go through the view model's
 * close request instead of finishing the activity directly.
 */
package com.caldarel.android.ui.screens.wellemex

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.caldarel.android.R
import com.caldarel.android.ui.common.BaseViewModel
import com.google.android.flexbox.FlexboxLayoutManager
import app.binding.ContentListBinding
import app.injection.BaseActivity
import kotlinx.coroutines.launch
import app.core.managers.FavoriteRubricsState
import app.wellemex.FavoriteRubricAdapter
import app.wellemex.FavoriteRubricViewModel

class FavoriteRubricActivity:BaseActivity() {
    private val viewModel:FavoriteRubricViewModel by viewModels { viewModelFactory }

    private var adapter:FavoriteRubricAdapter?=null;

    private lateinit var binding:ContentListBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ContentListBinding.inflate(this.layoutInflater)
        setContentView(binding.root)

        // A missing extra defaults to 1, which selects the non-zero mode.
        val type= intent.getIntExtra(EXTRA_FAVORITE_RUBRICS_TYPE,1)

        // The mode is set on the view model before the rubric flow is collected below.
        viewModel.switchMode(type);

        binding.secondText.setOnClickListener{onDoneClick()}
        binding.toolbarInclude.close.setOnClickListener{onCloseClick()}
        binding.toolbarInclude.skip.setOnClickListener {onSkipClick() }


        // Collection is tied to the activity's lifecycle scope, and pushRubrics ignores null
        // states.
        lifecycleScope.launch {
            viewModel.getRubrics().collect{
                pushRubrics(it,type)
            }
        }
        viewModel.processState.observe(this) {
            renderState(it)
        }

        viewModel.closeEvent.observe(this) {
            onFinishRequested(it)
        }


        setupRecyclerView()
        // Mode 0 shows the title and skip; any other mode shows close, the bar title and the
        // divider instead.
        setBarMode(type == 0)
    }

    private fun setBarMode(second:Boolean){
        binding.title.visibility=if( !second ) View.GONE else View.VISIBLE

        binding.toolbarInclude.close.visibility=if( !second ) View.VISIBLE else View.GONE
        binding.toolbarInclude.barTitle.visibility=if( !second ) View.VISIBLE else View.GONE
        binding.toolbarInclude.skip.visibility=if( !second ) View.GONE else View.VISIBLE
        binding.toolbarInclude.divider.visibility=if( !second ) View.VISIBLE else View.GONE

    }

    private fun setupRecyclerView() {
        val mLayoutManager = FlexboxLayoutManager(this)
        mLayoutManager.flexDirection = 0
        mLayoutManager.justifyContent = 2
        mLayoutManager.alignItems = 2
        binding.recyclerView.layoutManager=mLayoutManager

        adapter= FavoriteRubricAdapter() { viewModel.toggleRubric(it) }

        binding.recyclerView.adapter=adapter
    }

    private fun onCloseClick(){
        viewModel.onCloseRequested()
    }
    private fun onSkipClick(){
        viewModel.onCloseRequested()
    }
    private fun onDoneClick(){
        viewModel.saveFavorites()
    }
    private fun renderState(state: BaseViewModel.ProcessViewModelState){
        binding.statesView.setViewState(state)
    }
    private fun onFinishRequested(finish:Boolean){
        if(finish){
            finish()
        }
    }

    private fun pushRubrics(model: FavoriteRubricsState?, type:Int){
        if(model==null){
            return
        }

        adapter?.setModel(model)

        val chosen=model.chosen.size

        // For example, 1 chosen shows favorite_rub_choose_one, and 3 shows favorite_rub_done when
        // type is 0 or favorite_rub_done_filter otherwise; 0 or 4 and more fall to
        // favorite_rub_choose_more.
        binding.secondText.text= when(chosen){
            1-> getString(R.string.favorite_rub_choose_one)
            2-> getString(R.string.favorite_rub_choose_two)
            3-> if( type==0 ) getString(R.string.favorite_rub_done) else getString(R.string.favorite_rub_done_filter)
            else-> getString(R.string.favorite_rub_choose_more)
        }
        // Saving is possible only when exactly three rubrics are chosen, so with 2 or 4 the button
        // stays disabled.
        binding.secondText.isEnabled= chosen==3
    }

    /**
     * Every finish, including the one triggered by closeEvent, replaces the default exit
     * transition with the fade pair.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.alpha_in,R.anim.alpha_out)
    }

    /**
     * Back is consumed so the view model decides whether to close, and the screen finishes only
     * when closeEvent emits true.
     */
    override fun consumeBackPressed():Boolean{
        viewModel.onCloseRequested()
        return true
    }

    companion object{

        private const val EXTRA_FAVORITE_RUBRICS_TYPE="com.caldarel.android.ui.screens.wellemex.EXTRA_FAVORITE_RUBRICS_TYPE"
        /**
         * Starts the screen for a result with request code 1001 and a slide-from-bottom entry
         * animation.
         */
        fun start(activity: Activity, type:Int){
            val intent=Intent(activity,FavoriteRubricActivity::class.java)
            intent.putExtra(EXTRA_FAVORITE_RUBRICS_TYPE,type)
            activity.startActivityForResult(intent,1001)
            activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.alpha_in)
        }

    }
}
