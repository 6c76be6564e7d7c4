/*
 * Row callbacks a screen implements. Adapters pass the adapter position of the tapped row, with
 * plain, Enviados and SinEnviar variants of click and long click.
 */
package com.dralaria.gestiongpivc.Adapter;

public interface RVInterface {
    void onItemClick(int position);
    void onItemClickEnviados(int position);
    void onItemClickSinEnviar(int position);
    boolean onItemLongClick(int position);
    boolean onItemLongClickEnviados(int position);
    boolean onItemLongClickSinEnviar(int position);
}
