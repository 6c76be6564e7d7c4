/*
 * Holds direct references to the views of the esperainicio layout so callers can reach them
 * without their own findViewById calls. A caller either uses one of the two inflate overloads,
 * which both end in bind, or passes an already inflated root straight to bind. bind looks up every
 * required child ID in a fixed order. It then either builds the object through the private
 * constructor or throws an exception naming the first ID it could not find. Once built, the object
 * never changes: each field is final and points at a view inside the tree returned by getRoot.
 */
package com.dralaria.gestiongpivc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dralaria.gestiongpivc.R;

/**
 * Instances come only from bind, because the constructor is private. Holding one keeps the whole
 * inflated view tree reachable.
 */
public final class EsperainicioBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field below is non-null by construction: bind throws before reaching the
     * constructor if any matching view is absent, so callers need no null checks.
     */
    @NonNull
    public final TextView actutxt;

    @NonNull
    public final LinearLayout btmBar;

    @NonNull
    public final ImageButton btnActualizar;

    @NonNull
    public final ImageButton btnInfo;

    @NonNull
    public final ImageButton btnLogout;

    @NonNull
    public final ImageButton btnPrefs;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView infotxt;

    @NonNull
    public final TextView lblUltimaActu;

    /**
     * lblempresa sorts after lblUltimaActu because fields and lookups follow character-code order,
     * where uppercase comes before lowercase, so bind searches for it later.
     */
    @NonNull
    public final TextView lblempresa;

    @NonNull
    public final LinearLayout lyActualizar;

    @NonNull
    public final LinearLayout lyIconoLogo;

    @NonNull
    public final LinearLayout lyInfo;

    @NonNull
    public final LinearLayout lyLogout;

    @NonNull
    public final LinearLayout lyPreferencias;

    @NonNull
    public final TextView preftxt;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView txtUltimaActu;

    @NonNull
    public final TextView usertxt;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Only assigns and does no lookup or check of its own, so the non-null promise of every field
     * rests on bind being its only caller.
     */
    private EsperainicioBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actutxt,
            @NonNull LinearLayout btmBar, @NonNull ImageButton btnActualizar, @NonNull ImageButton btnInfo,
            @NonNull ImageButton btnLogout, @NonNull ImageButton btnPrefs, @NonNull ImageView imageView,
            @NonNull TextView infotxt, @NonNull TextView lblUltimaActu, @NonNull TextView lblempresa,
            @NonNull LinearLayout lyActualizar, @NonNull LinearLayout lyIconoLogo, @NonNull LinearLayout lyInfo,
            @NonNull LinearLayout lyLogout, @NonNull LinearLayout lyPreferencias, @NonNull TextView preftxt,
            @NonNull TabLayout tabLayout, @NonNull TextView txtUltimaActu, @NonNull TextView usertxt,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.actutxt = actutxt;
        this.btmBar = btmBar;
        this.btnActualizar = btnActualizar;
        this.btnInfo = btnInfo;
        this.btnLogout = btnLogout;
        this.btnPrefs = btnPrefs;
        this.imageView = imageView;
        this.infotxt = infotxt;
        this.lblUltimaActu = lblUltimaActu;
        this.lblempresa = lblempresa;
        this.lyActualizar = lyActualizar;
        this.lyIconoLogo = lyIconoLogo;
        this.lyInfo = lyInfo;
        this.lyLogout = lyLogout;
        this.lyPreferencias = lyPreferencias;
        this.preftxt = preftxt;
        this.tabLayout = tabLayout;
        this.txtUltimaActu = txtUltimaActu;
        this.usertxt = usertxt;
        this.viewPager = viewPager;
    }

    /**
     * Returns the same ConstraintLayout given to the constructor on every call; it is the top of
     * the tree that all other fields live in.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from
     * a container and is attached nowhere.
     */
    @NonNull
    public static EsperainicioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent; otherwise parent.addView throws
     * NullPointerException.
     */
    @NonNull
    public static EsperainicioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, because LayoutInflater.inflate
        // with true would return the parent instead of the layout's own root, and bind needs that
        // root. Parent is still passed so the root's layout params come from it.
        View root = inflater.inflate(R.layout.esperainicio, parent, false);
        if (attachToParent) {
            // Attachment happens before bind, so if bind then throws, the root stays added to
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EsperainicioBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so after a break it holds the ID that failed and the
        // message below can name it.
        int id;
        // Labeled block: any failed lookup jumps past the constructor call to the throw below, and
        // the block can end normally only by returning.
        missingId: {
            id = R.id.actutxt;
            // findChildViewById returns null if rootView is not a ViewGroup; otherwise it searches
            // each child's subtree, so an ID carried only by rootView itself is not matched.
            TextView actutxt = ViewBindings.findChildViewById(rootView, id);
            if (actutxt == null) {
                break missingId;
            }

            id = R.id.btmBar;
            LinearLayout btmBar = ViewBindings.findChildViewById(rootView, id);
            if (btmBar == null) {
                break missingId;
            }

            id = R.id.btnActualizar;
            ImageButton btnActualizar = ViewBindings.findChildViewById(rootView, id);
            if (btnActualizar == null) {
                break missingId;
            }

            id = R.id.btnInfo;
            ImageButton btnInfo = ViewBindings.findChildViewById(rootView, id);
            if (btnInfo == null) {
                break missingId;
            }

            id = R.id.btnLogout;
            ImageButton btnLogout = ViewBindings.findChildViewById(rootView, id);
            if (btnLogout == null) {
                break missingId;
            }

            id = R.id.btnPrefs;
            ImageButton btnPrefs = ViewBindings.findChildViewById(rootView, id);
            if (btnPrefs == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.infotxt;
            TextView infotxt = ViewBindings.findChildViewById(rootView, id);
            if (infotxt == null) {
                break missingId;
            }

            id = R.id.lblUltimaActu;
            TextView lblUltimaActu = ViewBindings.findChildViewById(rootView, id);
            if (lblUltimaActu == null) {
                break missingId;
            }

            id = R.id.lblempresa;
            TextView lblempresa = ViewBindings.findChildViewById(rootView, id);
            if (lblempresa == null) {
                break missingId;
            }

            id = R.id.lyActualizar;
            LinearLayout lyActualizar = ViewBindings.findChildViewById(rootView, id);
            if (lyActualizar == null) {
                break missingId;
            }

            id = R.id.lyIconoLogo;
            LinearLayout lyIconoLogo = ViewBindings.findChildViewById(rootView, id);
            if (lyIconoLogo == null) {
                break missingId;
            }

            id = R.id.lyInfo;
            LinearLayout lyInfo = ViewBindings.findChildViewById(rootView, id);
            if (lyInfo == null) {
                break missingId;
            }

            id = R.id.lyLogout;
            LinearLayout lyLogout = ViewBindings.findChildViewById(rootView, id);
            if (lyLogout == null) {
                break missingId;
            }

            id = R.id.lyPreferencias;
            LinearLayout lyPreferencias = ViewBindings.findChildViewById(rootView, id);
            if (lyPreferencias == null) {
                break missingId;
            }

            id = R.id.preftxt;
            TextView preftxt = ViewBindings.findChildViewById(rootView, id);
            if (preftxt == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            // Example of the fixed order: if tabLayout is missing, the sixteen earlier lookups
            // succeed and id becomes R.id.tabLayout. The break then skips txtUltimaActu, usertxt
            // and viewPager, so the message names tabLayout even if those later views are missing
            // too.
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.txtUltimaActu;
            TextView txtUltimaActu = ViewBindings.findChildViewById(rootView, id);
            if (txtUltimaActu == null) {
                break missingId;
            }

            id = R.id.usertxt;
            TextView usertxt = ViewBindings.findChildViewById(rootView, id);
            if (usertxt == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast is reached only after all twenty lookups succeed, so a root that is not a
            // ConstraintLayout fails with ClassCastException rather than with the missing-view
            // message.
            return new EsperainicioBinding((ConstraintLayout) rootView, actutxt, btmBar, btnActualizar, btnInfo,
                    btnLogout, btnPrefs, imageView, infotxt, lblUltimaActu, lblempresa, lyActualizar, lyIconoLogo,
                    lyInfo, lyLogout, lyPreferencias, preftxt, tabLayout, txtUltimaActu, usertxt, viewPager);
        }
        // getResourceName gives the full package:id/entry form, so the message ends with the app
        // package followed by :id/tabLayout in the example above. The local String may share the
        // label's name because Java keeps labels in a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown at bind time, before any binding object or field is handed to the caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
