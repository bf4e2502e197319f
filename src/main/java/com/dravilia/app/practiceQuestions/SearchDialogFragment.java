/*
 * Bottom sheet that loads the subject list through SearchPresenter and shows it in a spinner. On
 * submit or the keyboard's search action, it hands the trimmed query and the chosen subject id to
 * the host PracticeQuestionActivity. Subject names and ids are kept in two parallel lists, so a
 * spinner position is also an index into the ids. Position 0 is a placeholder whose id is the
 * empty string. onCreateView creates the lists and starts the subject request; onViewCreated,
 * which runs after it, attaches the listener that keeps selectedSubjectId in step with the
 * spinner.
 */
package com.dravilia.app.practiceQuestions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dravilia.R;
import com.dravilia.models.model.SearchModelClass;
import com.dravilia.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom sheet for searching practice questions by text and subject.
 * Use the {@link SearchDialogFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SearchDialogFragment extends BottomSheetDialogFragment implements ISearchView {

    private EditText mSearchQuestion;
    private Spinner mSubjectSpinner;

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Parallel to subjectIds: the entry at each index names the subject whose id sits at the same
     * index there.
     */
    private ArrayList<String> subjectNames;
    private ArrayList<String> subjectIds;
    /**
     * Null until the spinner reports a selection. After that it is the empty string for the
     * placeholder, and otherwise an id from subjectIds.
     */
    private String selectedSubjectId;


    public SearchDialogFragment() {
        // Required empty public constructor
    }


    public static SearchDialogFragment newInstance() {
        SearchDialogFragment fragment = new SearchDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString(ARG_PARAM1);
            String mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_dialog, container, false);

        subjectNames = new ArrayList<>();
        subjectIds = new ArrayList<>();
        TextView closeDialog = view.findViewById(R.id.closedialog);
        mSubjectSpinner = view.findViewById(R.id.subjectspinner);
        Button mReset = view.findViewById(R.id.reset);
        Button mSubmit = view.findViewById(R.id.submit);
        mSearchQuestion = view.findViewById(R.id.searchQuestion);
        closeDialog.setOnClickListener(v -> {
            getDialog().dismiss();
        });
        mSubmit.setOnClickListener(v -> {
            search();
        });
        mReset.setOnClickListener(v -> {
            // Clearing the text and going back to position 0 returns the filter to the
            // placeholder, whose id is the empty string.
            mSearchQuestion.setText("");
            mSubjectSpinner.setSelection(0);

        });
        mSearchQuestion.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        // The presenter is only a local here. The fragment still receives the list through
        // getSubjectListSuccess because setView registers it as the view.
        SearchPresenter searchPresenter = new SearchPresenter(getContext());
        searchPresenter.setView(this);
        searchPresenter.getSubjectList();
        return view;
    }

    /**
     * Blank or whitespace-only text shows a toast and leaves the sheet open. Otherwise the sheet
     * is dismissed and the host, which has to be a PracticeQuestionActivity, runs the search with
     * the current selectedSubjectId.
     */
    private void search() {
        String searchQuery = mSearchQuestion.getText().toString().trim();
        if (searchQuery.isEmpty()) {
            Toast.makeText(getContext(), getString(R.string.enter_search_text), Toast.LENGTH_LONG).show();
        } else {
            getDialog().dismiss();
            ((PracticeQuestionActivity) getActivity()).searchQuestions(searchQuery, selectedSubjectId);
        }
    }

    /**
     * Left empty, so no progress is drawn while the subjects load.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void showMessage(String message) {
        DialogUtils.showMessage(getActivity(), message);
    }

    @Override
    public void hideProgress() {

    }

    /**
     * Rebuilds both lists from scratch. For subjects Math (id m1) and Physics (id p2), the names
     * become Subjects, Math, Physics and the ids become the empty string, m1, p2, so picking
     * position 2 gives p2.
     */
    @Override
    public void getSubjectListSuccess(List<SearchModelClass> searchModelClassList) {
        subjectNames.clear();
        subjectIds.clear();
        subjectNames.add("Subjects");
        subjectIds.add("");
        for (SearchModelClass subjectObject : searchModelClassList) {
            subjectNames.add(subjectObject.getName());
            subjectIds.add(subjectObject.getId());
        }
        // The spinner's own context, since the sheet may be closed before the list arrives.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mSubjectSpinner.getContext(), android.R.layout.simple_spinner_item, subjectNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSubjectSpinner.setAdapter(adapter);


    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSubjectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Relies on spinner positions matching list indexes. i is 0 for the placeholder,
                // which gives the empty id.
                selectedSubjectId = subjectIds.get(i);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }
}
