/*
 * Builds a page that displays the number it was created with. newInstance stores the index in the
 * arguments bundle, which the fragment framework restores when it re-creates the fragment.
 * onCreateView reads the index back into the label.
 */
package com.privarix.adminapp.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.privarix.adminapp.databinding.FragmentTrackkingListBinding;

/**
 * A page of SectionsPagerAdapter. It shows its section number in section_label.
 */
public class PlaceholderFragment extends Fragment {

    private static final String ARG_SECTION_NUMBER = "section_number";

    /**
     * Use this instead of the plain constructor, since onCreateView reads the argument and a
     * fragment without arguments fails there.
     */
    public static PlaceholderFragment newInstance(int index) {
        PlaceholderFragment fragment = new PlaceholderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_SECTION_NUMBER, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentTrackkingListBinding binding = FragmentTrackkingListBinding.inflate(inflater, container, false);
        // For example, newInstance(2) shows "2".
        binding.sectionLabel.setText(String.valueOf(getArguments().getInt(ARG_SECTION_NUMBER)));
        return binding.getRoot();
    }
}
