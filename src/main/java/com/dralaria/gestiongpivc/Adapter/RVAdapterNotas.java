package com.dralaria.gestiongpivc.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralaria.gestiongpivc.R;
import com.dralaria.gestiongpivc.Utilidades.UtilDates;

/**
 *  RVAdapterNotas.java es un adaptador para RecyclerView que muestra la fecha y la nota correspondiente
 */
public class RVAdapterNotas extends RecyclerView.Adapter<RVAdapterNotas.ProductosHolder>{

    private Context context;
    /**
     * Each inner array holds the note text at index 0 and its date at index 1.
     */
    private String[][] vArrNotas;
    private final RVInterface rvInterface2;

    public RVAdapterNotas(Context context, String[][] vArrNotas, RVInterface rvInterface2){
        this.context = context;
        this.rvInterface2 = rvInterface2;
        this.vArrNotas = vArrNotas;
    }


    @Override
    public ProductosHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater mInflater= (LayoutInflater) LayoutInflater.from(context);
        View vItem =mInflater.inflate(R.layout.notas_listitem, parent,false);

        return new ProductosHolder(vItem,rvInterface2,context);
    }

    @Override
    public void onBindViewHolder(ProductosHolder holder, int position) {
        holder.SetDetails(vArrNotas,position);

        int backgroundColorResource;
        /*
        SI LA POSICION DEL ARRAY ES PAR, A LA FILA PASAR UN COLOR DE FONDO DE FILA
        SI LA POSICION DEL ARRAY ES IMPAR, A LA FILA PASAR UN COLOR DE FONDO DE FILA
         */
        if (position % 2 == 0){
            backgroundColorResource=R.color.white;
        }else{
            backgroundColorResource=R.color.azul_gpi_suave;
        }

        holder.itemView.setBackgroundResource(backgroundColorResource);
    }

    @Override
    public int getItemCount() {
        // The row count is the number of outer entries, so a null array fails here.
        return vArrNotas.length;
    }

    /** Clase estática ProductosHolder que se encarga de enlazar los datos con la vista.
     *
     */
    public static class ProductosHolder extends RecyclerView.ViewHolder {

        public TextView TxtFecha;
        public TextView TxtNota;
        private UtilDates utilDates;

        public ProductosHolder(View v, RVInterface rvInterface,Context context) {
            super(v);

            TxtFecha = v.findViewById(R.id.txtFecha);
            TxtNota = v.findViewById(R.id.txtNota);
            utilDates = new UtilDates();

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The position is read when the click happens, so it follows the row even
                    // after the list shifts. It can be NO_POSITION (-1) while an update is
                    // pending.
                    int posicion = getAdapterPosition();
                    // A click on a note goes to onItemClickEnviados on the shared RVInterface.
                    rvInterface.onItemClickEnviados(posicion);

                }
            });


        }

        /**
         * Coge los datos de vArrNotas y se los adjudica al item correspondiente
         * @param vArrNotas * Array con las fechas y las notas de las mismas
         * @param position * Posicion del array en la que estamos
         */
        void SetDetails(String[][] vArrNotas,int position) {
                // The date at index 1 is reformatted with "/" separators, and the note text at
                // index 0 is shown unchanged.
                TxtFecha.setText(utilDates.convertirFecha(vArrNotas[position][1],"/"));
                TxtNota.setText(vArrNotas[position][0]);
        }
    }
}
