/*
 * Copies, deletes and zips files in local folders and on SMB shares reached through jcifs. Copies
 * work between any pairing of local and SMB files by recreating the target and streaming 1 KB
 * chunks. Deletion either removes the file names listed in a bundled raw resource or empties a
 * folder recursively. Zipping packs two fixed .unl files chosen by a flag, and unzipping extracts
 * entries that stay inside the target folder. Each operation trims the folder argument and adds a
 * trailing "/" before appending names. vBolSeguir holds the result of the last unpack, pack or
 * list-delete.
 */
package com.dralaria.gestiongpivc.Utilidades;

import android.content.Context;

import com.dralaria.gestiongpivc.R;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.channels.FileChannel;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import jcifs.smb.SmbFile;
import jcifs.smb.SmbFileInputStream;
import jcifs.smb.SmbFileOutputStream;

public class UtilidadesFicheros {
	/**
	 * Overwritten by BorrarFicheros (always true), unpackZip and packZip, each of which also
	 * returns it.
	 */
	private boolean vBolSeguir=false;
	/**
	 * Set to true when unpackZip reads any entry, including skipped ones, and never reset in this
	 * class. It therefore tells whether any unpack on this instance has found entries.
	 */
	private boolean vBolOkZIP=false;
	/**
	 * The raw resource stream opened by BorrarFicheros. It is closed through its BufferedReader
	 * once reading finishes without error.
	 */
	InputStream inputStream;

		/**
		 * Recurses up to the first existing ancestor and then calls mkdirs. A null argument, such
		 * as the parent of a single-segment relative path, throws NullPointerException.
		 */
		public void crearArbolDirectorios(File parentDir) throws IOException {
		File parent;

		if(!parentDir.exists()) {
			parent = parentDir.getParentFile();
			crearArbolDirectorios(parent);
			parentDir.mkdirs();
		}
	}
	/**
	 * A missing source returns quietly and leaves destFile alone. Otherwise the parent folders and
	 * the target are created first, and FileOutputStream truncates any existing content before the
	 * channel copy.
	 */
	public void copyFile(File sourceFile, File destFile) throws IOException {
		if(!sourceFile.exists()) {
			return;
		}

		crearArbolDirectorios(destFile.getParentFile());

		if(!destFile.exists()) {
			destFile.createNewFile();
		}

		FileChannel src = null;
		FileChannel dst = null;

		try {
			src = new FileInputStream(sourceFile).getChannel();
			dst = new FileOutputStream(destFile).getChannel();
			// Asks for the whole source, src.size() bytes from position 0 of the target, in one
			// transfer.
			dst.transferFrom(src, 0, src.size());

		} finally {
			if(src != null) {
				src.close();
			}
			if(dst != null) {
				dst.close();
			}
		}

	}
	//COPIAR FICHEROS()
	public void copiarFicheros(File ficheroOrigen, SmbFile ficheroDestino)throws IOException {
		//Creamos el fichero o borramos antes de su contenido
		try
		{
			// In all four copy overloads, the target is deleted and recreated, then created again
			// if still missing, and any exception from these steps is ignored. A target that
			// cannot be created therefore fails only later, when the output stream is opened.
			if(ficheroDestino.exists())
				{
					ficheroDestino.delete();
					ficheroDestino.createNewFile();
				}
		}
		catch (Exception ex)
		{
		}
		try
		{
			if(!ficheroDestino.exists())
				{
					ficheroDestino.createNewFile();
				}
		}
		catch (Exception ex)
		{	
			
		}		
		FileInputStream  fichero_origen=new FileInputStream(ficheroOrigen); 
		SmbFileOutputStream ficherosOutput=new SmbFileOutputStream(ficheroDestino);
		byte []buffer=new byte[1024];
		int len;
		// read returns -1 at end of file, which ends the loop, and each chunk writes only the len
		// bytes actually read.
		while ((len = fichero_origen.read(buffer)) > 0)
			{
				ficherosOutput.write(buffer, 0, len);
			}
		fichero_origen.close();
		ficherosOutput.close();
	}
	/**
	 * Same steps as the local-to-SMB overload, reading from the share into a local file.
	 */
	public void copiarFicheros(SmbFile ficheroOrigen,File ficheroDestino) throws IOException{
			//Creamos el fichero o borramos antes de su contenido
		try {
			if(ficheroDestino.exists())
				{
					ficheroDestino.delete();
					ficheroDestino.createNewFile();
				}
		}
		catch (Exception ex){
		}
		try{
			if(!ficheroDestino.exists())
				{
					ficheroDestino.createNewFile();
				}		
			}
			catch (Exception ex){

			}
			SmbFile fichero_origen = ficheroOrigen;
			SmbFileInputStream  ficherosInput=new SmbFileInputStream(fichero_origen);
			FileOutputStream ficherosOutput=new FileOutputStream(ficheroDestino);
			byte []buffer = new byte[1024];
			int len;
			while ((len = ficherosInput.read(buffer)) >0)
				{
					ficherosOutput.write(buffer, 0, len);
				}
			ficherosInput.close();
			ficherosOutput.close();
	}
	/**
	 * Same steps with both ends on SMB shares, so every chunk travels over the network twice.
	 */
	public void copiarFicheros(SmbFile ficheroOrigen,SmbFile ficheroDestino) throws IOException{
		//Creamos el fichero o borramos antes de su contenido
		try {
			if(ficheroDestino.exists())
				{
					ficheroDestino.delete();
					ficheroDestino.createNewFile();
				}
			}
		catch (Exception ex){

		}
		try{
			if(!ficheroDestino.exists())
				{
					ficheroDestino.createNewFile();
				}		
			}
			catch (Exception ex){

			}
			SmbFile fichero_origen = ficheroOrigen;
			SmbFileInputStream  ficherosInput=new SmbFileInputStream(fichero_origen);
			SmbFileOutputStream ficherosOutput=new SmbFileOutputStream(ficheroDestino);
			byte []buffer = new byte[1024];
			int len;
			while ((len = ficherosInput.read(buffer)) >0)
				{
					ficherosOutput.write(buffer, 0, len);
				}
			ficherosInput.close();
			ficherosOutput.close();
	}
	/**
	 * Same steps for two local files. Unlike copyFile, it creates no parent folders, and a missing
	 * source makes FileInputStream throw FileNotFoundException.
	 */
	public void copiarFicheros(File ficheroOrigen,File ficheroDestino) throws IOException{	
			//Creamos el fichero o borramos antes de su contenido
			try {
				if(ficheroDestino.exists()) {
						ficheroDestino.delete();
						ficheroDestino.createNewFile();
					}			
					}
				catch (Exception ex){

				}
			try {
				if(!ficheroDestino.exists())	{
						ficheroDestino.createNewFile();
					}		
				}
				catch (Exception ex){

				}
			FileInputStream fichero_origen=new FileInputStream(ficheroOrigen); 
			FileOutputStream ficherosOutput=new FileOutputStream(ficheroDestino);
			byte []buffer=new byte[1024];
			int len;
			while ((len = fichero_origen.read(buffer)) > 0)
				{
					ficherosOutput.write(buffer, 0, len);
				}
			fichero_origen.close();
			ficherosOutput.close();
	}
	/**
	 * Reads file names, one per line, from one of two raw resources chosen by pBolAlbaran, and
	 * deletes each name under the folder, ignoring the result of each delete. Its only return is
	 * true, and vBolSeguir is set to true even when reading fails.
	 */
	public boolean BorrarFicheros(Context mContext,String pStrCarpeta,boolean pBolAlbaran){
			String vStrTemp,vStrPath,vStrBuffer;
			vStrTemp=pStrCarpeta.trim();
			if(!vStrTemp.endsWith("/"))
				vStrTemp+="/";
			vStrPath=vStrTemp;
			//Cargar ficheros desde txt
			if(pBolAlbaran)
				inputStream = mContext.getResources().openRawResource(R.raw.ficheros);
			else
			{
				inputStream = mContext.getResources().openRawResource(R.raw.ficherospedvt);
			}

			//Permitir Acentos y caracteres especiales
			BufferedReader buffreader = null;
				try {
					// The resource is decoded as Cp1252, so accented names in the list match the
					// names on disk.
					buffreader = new BufferedReader(new InputStreamReader(inputStream,"Cp1252"));
				    } 
				catch (UnsupportedEncodingException e)
					{
						e.printStackTrace();
					}
				//Recorrer fichero
				try
				{
					while ((vStrBuffer = buffreader.readLine())!= null)	{
				    	// Blank lines are skipped, but names are not trimmed, so spaces around a
				    	// name stay part of the path.
				    	if(!vStrBuffer.trim().equals(""))
				    		new File(vStrPath+vStrBuffer).delete();
				    }
					buffreader.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			vBolSeguir=true;
	return true;
	}
/**
 * Creates the folder if it is missing, then deletes every child, emptying subfolders first because
 * File.delete fails on a non-empty directory. It returns true when the folder is empty or at least
 * one child was attempted, even if a delete failed. It returns false when the path is not a
 * directory or listing fails.
 */
public boolean BorrarContenidoCarpeta(String pStrCarpeta)
{//Borrar Datos Carpeta

	Boolean vBolborrado=false;
	String vStrTemp,vStrPath;
	vStrTemp=pStrCarpeta.trim();
	if(!vStrTemp.endsWith("/"))
		vStrTemp+="/";
	vStrPath=vStrTemp;
	File vFileListas;
	//Creamos referencia
	//Crear SI NO EXISTE

	vFileListas=new File(vStrPath);
	
	try
	{
		vFileListas.mkdirs();
	}
	catch (Exception ex)
	{
	}	
	
	if (vFileListas.isDirectory())//Si ya existe
	 {
	 		String[] children;
	 		try
	 		{
	 			children = vFileListas.list();
		 		// File.list can return null, and the NullPointerException that follows is caught
		 		// by the outer catch, so the result stays false.
		 		int nLongitud=children.length;
		 		for(int i=0;i<nLongitud;i++)//Borrar todos
	 			{
	 				vStrTemp=children[i];
	 				// list gives bare names, so the folder path is added in front, and the check
	 				// stops it from being added twice.
	 				if(!vStrTemp.startsWith(vStrPath))
	 					vStrTemp=vStrPath+vStrTemp;
		 			File file = new File(vStrTemp);
		 			
		 			if(file.isDirectory())
		 			{
				 		try 
				 		{
							// This recursive result is overwritten by the assignment after the
							// delete.
							vBolborrado = BorrarContenidoCarpeta(vStrTemp);
				 		}
				 		catch (Exception ex)
				 		{	
				 		}
			 		}
		 			
			 		try 
			 		{
			 			file.delete();
			 		}
			 		catch (Exception ex)
			 		{	
			 		}
		 			
					vBolborrado =true;
	 			}

				if (children.length==0)
					vBolborrado =true;

	 		}
	 		catch (Exception ex)
	 		{	
	 		}
		}     
	  
		return vBolborrado;
	}
    /**
     * Extracts each entry of folder + pStrFichero into the folder, overwriting existing files.
     * Entry names containing sub-paths need those folders to exist already; otherwise the
     * IOException makes the whole call return false. It returns true only if at least one byte was
     * written and no IOException occurred, so an archive with only empty or skipped entries gives
     * false.
     */
    public boolean unpackZip(String pStrCarpeta, String pStrFichero)
    {
        InputStream mInputStream;
        ZipInputStream mZipInputStream;
        String vStrPath,vStrTemp;
       
        vStrTemp=pStrCarpeta.trim(); 
			if(!vStrTemp.endsWith("/"))
					vStrTemp+="/";
			vStrPath=vStrTemp;
			
        vBolSeguir=false;
        
        try 
        {
            mInputStream = new FileInputStream(vStrPath+pStrFichero);
            mZipInputStream = new ZipInputStream(new BufferedInputStream(mInputStream));
            ZipEntry mZipEntry = null;
            byte[] mBuffer = new byte[1024];
            int count;
            // The separator at the end keeps a sibling folder whose name starts with the same text
            // from passing the prefix check. With folder /a/b the prefix is "/a/b/", so an entry
            // "../c", which resolves to /a/c, is skipped.
            String vStrCarpetaCanonica = new File(vStrPath).getCanonicalPath() + File.separator;
            while ((mZipEntry = mZipInputStream.getNextEntry()) != null) {
                String s = mZipEntry.getName();
                vBolOkZIP=true;
                // Entradas que salen de la carpeta destino se ignoran
                if (!new File(vStrPath + s).getCanonicalPath().startsWith(vStrCarpetaCanonica)) {
                    mZipInputStream.closeEntry();
                    continue;
                }
                FileOutputStream mFileOutputStream = new FileOutputStream(vStrPath + s);
                while ((count = mZipInputStream.read(mBuffer)) != -1) {
                    mFileOutputStream.write(mBuffer, 0, count);
                    // Set only when bytes are written, so entries of length zero do not count as
                    // success.
                    vBolSeguir = true;
                }
                mFileOutputStream.close();
                mZipInputStream.closeEntry();
            }
            mZipInputStream.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
            vBolSeguir=false;
        }
        
        return vBolSeguir;
    }
    /**
     * Writes folder + pStrFichero as a zip of two fixed .unl files from the folder, chosen by
     * pBolAlbaran. Missing or empty files are left out silently, so the archive may have no
     * entries and still count as success. On an IOException the partial zip stays on disk and
     * false is returned.
     */
    public boolean packZip(String pStrCarpeta, String pStrFichero,boolean pBolAlbaran) {
        String vStrPath,vStrTemp;
        InputStream mIParseFinInputStream ;
        vBolSeguir = false;

        vStrTemp=pStrCarpeta.trim();
        if(!vStrTemp.endsWith("/"))
            vStrTemp+="/";
        vStrPath=vStrTemp;

        String[] mArrContFicheros;
        if(pBolAlbaran)
        {
            mArrContFicheros = new String[]{
                    vStrPath+"albcpcb.unl",
                    vStrPath+"albcpln.unl",
            };
        }
        else
        {
            mArrContFicheros = new String[]{
                    vStrPath+"pedvtcb.unl",
                    vStrPath+"pedvtln.unl",
            };
        }

        byte[] mZipbuffer = new byte[1024];
        ZipOutputStream mZipOutStream = null;
        try {
            vStrTemp=vStrPath+pStrFichero;
            mZipOutStream = new ZipOutputStream(new FileOutputStream(vStrTemp));
            for (String vStrNombreFichero : mArrContFicheros)
            {
                int len;
                File mFElemento = new File(vStrNombreFichero);
                if (mFElemento.exists() && mFElemento.length()!=0)
                {
                    mIParseFinInputStream = new FileInputStream(mFElemento);

                    try
                    {
                        // getName drops the folder, so entries are stored flat under their file
                        // names only.
                        mZipOutStream.putNextEntry(new ZipEntry(mFElemento.getName()));
                        while ((len=mIParseFinInputStream.read(mZipbuffer)) > 0)
                        {
                            mZipOutStream.write(mZipbuffer, 0, len);
                        }

                        mZipOutStream.closeEntry();
                    }
                    finally
                    {
                        mIParseFinInputStream.close();
                    }
                }

            }

            // Closing writes the zip's central directory, and success is recorded only after it
            // completes.
            mZipOutStream.close();
            vBolSeguir = true;
        } catch (IOException ex) {
            ex.printStackTrace();
            vBolSeguir = false;

            if (mZipOutStream != null) {
                try {
                    mZipOutStream.close();
                }
                catch (IOException ex2)
                {
                    ex2.printStackTrace();
                }
            }
        }

        return vBolSeguir;
    }
	/**
	 * Reports whether any unpackZip call on this instance has met an entry, whatever that call
	 * returned.
	 */
	public boolean getvBolOkZIP()
	{
		return vBolOkZIP;
	}
}
