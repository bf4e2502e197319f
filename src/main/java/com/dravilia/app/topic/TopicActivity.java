/*
 * Shows the topics of one subject in a two-column grid and opens the sub-topic screen for the
 * topic tapped. onCreate reads the course name, course id, purchase flag and subject id from the
 * launching intent's extras. It builds the list, then asks a TopicPresenter to load topics. The
 * presenter answers through getTopicsSuccess, which refills the list the adapter already holds.
 * The course id, name and purchase flag pass unchanged to the sub-topic screen, and the course id
 * also goes to search.
 */
package com.dravilia.app.topic;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravilia.R;
import com.dravilia.app.common.BaseActivity;
import com.dravilia.app.search.SearchActivity;
import com.dravilia.app.subTopic.SubTopicActivity;
import com.dravilia.databinding.ActivityTopicBinding;
import com.dravilia.models.response.Topic;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TopicActivity extends BaseActivity implements ITopicView {

    private ActivityTopicBinding binding;
    private String courseName, courseId;
    /**
     * The adapter renders this same list instance and the click handler indexes into it, so it is
     * only cleared and refilled, never replaced.
     */
    private final List<Topic> topics = new ArrayList<>();
    private TopicAdapter adapter;
    private boolean isCoursePurchased = false;


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTopicBinding.inflate(getLayoutInflater());
        Bundle bundle = getIntent().getExtras();
        courseName = bundle.getString("courseName");
        courseId = bundle.getString("courseId");
        isCoursePurchased = bundle.getBoolean("isCoursePurchased");
        setSupportActionBar(binding.toolbar);
        // setSupportActionBar must run first; otherwise getSupportActionBar has no toolbar to
        // return and requireNonNull throws.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        setContentView(binding.getRoot());
        // The adapter must exist before the request starts, since getTopicsSuccess calls
        // notifyDataSetChanged on it.
        setUpTopicList();
        TopicPresenter presenter = new TopicPresenter(this);
        presenter.setView(this);
        presenter.getTopics(bundle.getString("subjectId"), courseId);
    }

    private void setUpTopicList(){
        // Reads the tapped topic from the shared list at click time to build the extras for
        // SubTopicActivity.
        adapter = new TopicAdapter(this,topics, position -> {
            Intent intent = new Intent(this, SubTopicActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("topicId", topics.get(position).getId());
            bundle.putString("courseId", courseId);
            bundle.putString("topicName",topics.get(position).getName());
            bundle.putString("courseName",courseName);
            bundle.putBoolean("isCoursePurchased",isCoursePurchased);
            intent.putExtras(bundle);
            startActivity(intent);
        });
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_search) {
            Intent intent = new Intent(this, SearchActivity.class);
            intent.putExtra("selectedCourseId", courseId);
            startActivity(intent);
            return true;
        }else if(id == android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void getTopicsSuccess(List<Topic> topics) {
        // Clears and then adds into the shared list instead of reassigning it, so the adapter sees
        // the new rows; an empty response leaves the grid empty.
        this.topics.clear();
        this.topics.addAll(topics);
        adapter.notifyDataSetChanged();
    }
}
