/*
 * Feeds a ViewPager2 through FragmentStateAdapter, which calls createFragment for each page it
 * needs and gets a new fragment every time.
 */
package com.dralaria.gestiongpivc.Adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dralaria.gestiongpivc.PRINCIPALES.Compras.Compras;
import com.dralaria.gestiongpivc.PRINCIPALES.Ventas.PedidosVt;

public class TabViewAdapter extends FragmentStateAdapter {

    public TabViewAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new PedidosVt();
            case 1:
                return new Compras();
            default:
                // getItemCount reports three pages, so position 2 lands here and gets another
                // PedidosVt.
                return new PedidosVt();
        }
    }

    @Override
    public int getItemCount() {
        return 3;
    }
}
