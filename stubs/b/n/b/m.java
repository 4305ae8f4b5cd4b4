// Stand-in under the short name the code calls: androidx.fragment.app.Fragment (its lifecycle calls the short-named methods subclasses override).
package b.n.b;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

public class m extends Fragment implements b.q.c0 {
    /** mCalled: set by the overrides in place of a super call. */
    public boolean O;
    /** mArguments */
    public Bundle r;

    /** onActivityCreated */
    public void M(Bundle savedInstanceState) {
        O = true;
    }

    /** onActivityResult */
    public void N(int requestCode, int resultCode, Intent data) {
    }

    /** onCreate */
    public void S(Bundle savedInstanceState) {
        O = true;
    }

    /** onCreateView */
    public View V(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onDestroy */
    public void W() {
        O = true;
    }

    /** onResume */
    public void h0() {
        O = true;
    }

    /** onViewCreated */
    public void l0(View view, Bundle savedInstanceState) {
    }

    /** getResources */
    public final Resources C() {
        return getResources();
    }

    /** startActivity */
    public void C0(Intent intent) {
        startActivity(intent);
    }

    /** getString */
    public final String G(int resId) {
        return getString(resId);
    }

    /** getViewLifecycleOwner */
    public LifecycleOwner H() {
        return getViewLifecycleOwner();
    }

    /** isAdded */
    public final boolean I() {
        return isAdded();
    }

    /** getActivity */
    public final p j() {
        return (p) getActivity();
    }

    /** getContext */
    public Context m() {
        return getContext();
    }

    /** setArguments */
    public void x0(Bundle args) {
        setArguments(args);
        r = args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        r = getArguments();
        S(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return V(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        l0(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        M(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        N(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        h0();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        W();
    }
}
