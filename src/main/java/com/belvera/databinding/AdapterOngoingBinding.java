/*
 * Gives typed access to the views of the adapter_ongoing row: an icon, the match name, two bold
 * timer texts and the match detail texts. The row comes either from inflate, which creates it from
 * the layout, or from bind, which first checks the root's tag. The constructor has mapBindings
 * place each view with a listed id into the slot the static table assigns, then casts every slot
 * into a field. The dirty flag under the instance lock is the only state that changes, and a
 * binding pass only resets it.
 */
package com.belvera.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvera.R;

public class AdapterOngoingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Thirteen ids take slots 1 to 13 in the order listed; slot 0 is the root RelativeLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pubg_icon, 1);
        sViewsWithIds.put(R.id.war_name, 2);
        sViewsWithIds.put(R.id.timer, 3);
        sViewsWithIds.put(R.id.match_time, 4);
        sViewsWithIds.put(R.id.match_winprize, 5);
        sViewsWithIds.put(R.id.match_perkill, 6);
        sViewsWithIds.put(R.id.match_version, 7);
        sViewsWithIds.put(R.id.entryfee, 8);
        sViewsWithIds.put(R.id.match_entryfee, 9);
        sViewsWithIds.put(R.id.match_type, 10);
        sViewsWithIds.put(R.id.match_maptype, 11);
        // The id Spectre is capitalised, so its field is named Spectre with a capital S as well.
        sViewsWithIds.put(R.id.Spectre, 12);
        sViewsWithIds.put(R.id.is_join, 13);
    }

    /**
     * Bound to slot 12 through the R.id.Spectre entry.
     */
    @NonNull
    public final com.belvera.customview.CTextView Spectre;
    @NonNull
    public final android.widget.LinearLayout entryfee;
    @NonNull
    public final com.belvera.customview.CTextView isJoin;
    @NonNull
    public final com.belvera.customview.CTextView matchEntryfee;
    @NonNull
    public final com.belvera.customview.CTextView matchMaptype;
    @NonNull
    public final com.belvera.customview.CTextView matchPerkill;
    /**
     * Unlike the timer field's neighbours, match_time is expected to be a CTextViewBold in this
     * layout, so a plain CTextView there would fail the cast.
     */
    @NonNull
    public final com.belvera.customview.CTextViewBold matchTime;
    @NonNull
    public final com.belvera.customview.CTextView matchType;
    @NonNull
    public final com.belvera.customview.CTextView matchVersion;
    @NonNull
    public final com.belvera.customview.CTextView matchWinprize;
    /**
     * Begins at -1, so the object reports pending work before its first pass.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.ImageView pubgIcon;
    @NonNull
    public final com.belvera.customview.CTextViewBold timer;
    @NonNull
    public final com.belvera.customview.CTextView warName;

    public AdapterOngoingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fourteen slots: the root plus 13 ids. An id absent from the inflated layout leaves its
        // slot null, and the field keeps that null.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.Spectre = (com.belvera.customview.CTextView) bindings[12];
        this.entryfee = (android.widget.LinearLayout) bindings[8];
        this.isJoin = (com.belvera.customview.CTextView) bindings[13];
        this.matchEntryfee = (com.belvera.customview.CTextView) bindings[9];
        this.matchMaptype = (com.belvera.customview.CTextView) bindings[11];
        this.matchPerkill = (com.belvera.customview.CTextView) bindings[6];
        // bindings[4] is the view with id match_time, per the table entry put(R.id.match_time, 4),
        // and is cast to CTextViewBold.
        this.matchTime = (com.belvera.customview.CTextViewBold) bindings[4];
        this.matchType = (com.belvera.customview.CTextView) bindings[10];
        this.matchVersion = (com.belvera.customview.CTextView) bindings[7];
        this.matchWinprize = (com.belvera.customview.CTextView) bindings[5];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout marker from the root once the constructor has taken it over.
        this.mboundView0.setTag(null);
        this.pubgIcon = (android.widget.ImageView) bindings[1];
        this.timer = (com.belvera.customview.CTextViewBold) bindings[3];
        this.warName = (com.belvera.customview.CTextView) bindings[2];
        setRootTag(root);
        // Placed after every field is assigned and setRootTag has run, so the scheduled pass sees
        // the finished binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1L is the single flag bit here; setting it and calling requestRebind schedules
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, the initial -1 included.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing, so no variable can alter the row.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and zeroes the flag in one locked step, leaving no pending work and no view
            // changed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static AdapterOngoingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterOngoingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Relies on DataBindingUtil mapping adapter_ongoing to this class; otherwise the cast
        // throws ClassCastException.
        return (AdapterOngoingBinding)DataBindingUtil.<AdapterOngoingBinding>inflate(inflater, com.belvera.R.layout.adapter_ongoing, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterOngoingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterOngoingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the row's XML layout parameters are not
        // applied until it is added to a parent.
        return bind(inflater.inflate(com.belvera.R.layout.adapter_ongoing, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterOngoingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterOngoingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the tag layout/adapter_ongoing_0 passes; a null tag fails through equals rather
        // than throwing NullPointerException.
        if (!"layout/adapter_ongoing_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterOngoingBinding(bindingComponent, view);
    }
}
