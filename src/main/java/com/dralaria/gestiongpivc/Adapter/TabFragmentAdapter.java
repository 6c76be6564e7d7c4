/*
 * Supplies four tabs to a ViewPager through FragmentPagerAdapter. The constructor creates one
 * instance each of PedidosVt, Compras, Clientes and Articulos and stores them in fragmentList, and
 * getItem returns the stored instance for a position instead of building a new one. Titles come
 * from TAB_TITLES by the same index, so the two orders must match.
 */
package com.dralaria.gestiongpivc.Adapter;

import android.content.Context;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dralaria.gestiongpivc.PRINCIPALES.Articulos.Articulos;
import com.dralaria.gestiongpivc.PRINCIPALES.Clientes.Clientes;
import com.dralaria.gestiongpivc.PRINCIPALES.Compras.Compras;
import com.dralaria.gestiongpivc.PRINCIPALES.Ventas.PedidosVt;
import com.dralaria.gestiongpivc.R;

import java.util.ArrayList;
import java.util.List;

public class TabFragmentAdapter extends FragmentPagerAdapter {

    @StringRes
    private static final int[] TAB_TITLES = new int[]{R.string.btn_ventas, R.string.btn_compras, R.string.btn_clientes, R.string.btn_articulos};
    private static final int[] TAB_ICONS = new int[]{R.drawable.ic_pedidos, R.drawable.ic_clientes, R.drawable.ic_articulos};

    private final Context mContext;
    private PedidosVt pedidosVtFrag;
    private Compras comprasFrag;
    private Clientes clientesFrag;
    private Articulos articulosFrag;

    private List<Fragment> fragmentList;

    public TabFragmentAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;

        pedidosVtFrag = new PedidosVt();
        comprasFrag = new Compras();
        clientesFrag = new Clientes();
        articulosFrag = new Articulos();

        fragmentList = new ArrayList<>();
        fragmentList.add(pedidosVtFrag);
        fragmentList.add(comprasFrag);
        fragmentList.add(clientesFrag);
        fragmentList.add(articulosFrag);
    }

    @Override
    public Fragment getItem(int position) {
        // getItem is called to instantiate the fragment for the given page.
        return fragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mContext.getResources().getString(TAB_TITLES[position]);
    }

    @Override
    public int getCount() {
        // The count comes from the list, so getPageTitle relies on TAB_TITLES having at least as
        // many entries as fragmentList.
        return fragmentList.size();
    }
}
