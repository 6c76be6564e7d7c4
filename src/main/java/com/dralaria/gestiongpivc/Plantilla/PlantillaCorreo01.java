/*
 * Builds the HTML body of an outgoing email and adds it to a JavaMail multipart, together with the
 * company logo as an inline image. addBody is the entry point: it creates a fresh content id and
 * stores it in cid, then builds the body through getBodyHtml, which writes that id into the img
 * tag. It gives the logo part the same id, so the body can show the logo in place. Every company
 * value in the signature and the legal notices comes from the EmpresaData made in the constructor
 * from the given database.
 */
package com.dralaria.gestiongpivc.Plantilla;

import android.database.sqlite.SQLiteDatabase;
import android.text.Html;

import com.dralaria.gestiongpivc.Objetos.EmpresaData;
import com.dralaria.gestiongpivc.Utilidades.Utilidades;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesPreferencias;

import jakarta.activation.DataHandler;
import jakarta.activation.FileDataSource;
import jakarta.mail.MessagingException;
import jakarta.mail.Multipart;
import jakarta.mail.internet.MimeBodyPart;

import java.util.UUID;

public class PlantillaCorreo01 {
    protected SQLiteDatabase db;
    /**
     * Content id shared by the img tag and the logo part, set anew on each addBody call; if
     * getBodyHtml runs before any addBody it is still null and the tag reads src=cid:null.
     */
    private String cid;
    /**
     * Source of every company value in the body; built once per template instance from db.
     */
    protected EmpresaData pEmpresa;
    private UtilidadesPreferencias utilPrefs;
    private Utilidades util;


    public PlantillaCorreo01(SQLiteDatabase db, Utilidades util) {
        this.db = db;
        this.pEmpresa = new EmpresaData(this.db);
        this.util = util;
    }

    /***********************************************************************************************
     *                                                                                             *
     *                                      CONSTRUCCION CUERPO                                    *
     *                         getBodyHtml --> addBody --> encodingOptions                         *
     *                                                                                             *
     **********************************************************************************************/
    public String getBodyHtml() {

        // Font attribute reused on each signature paragraph so they all render in the same
        // sans-serif face.
        String fuente = "face=\"Arial, Helvetica, sans-serif\"";

        // Each stored company value passes through Html.escapeHtml, so characters such as & or <
        // show as text instead of breaking the markup; in the signature, postal code and town are
        // joined with a space before escaping. Accented letters in the fixed text are written as
        // entities such as &eacute; so they do not depend on the charset.
        return "<HTML><HEAD><TITLE></TITLE></HEAD><BODY>" +
                "<P><font size=\"2\" " + fuente + ">Siguiendo sus indicaciones, les adjuntamos presupuesto con la confianza que resulte de su inter&eacute;s.</font></P>" +
                "<P><font size=\"2\" " + fuente + ">Si necesitaran alguna aclaraci&oacute;n al respecto no duden en ponerse en contacto con nosotros.</font></P>" +
                "<P><font size=\"2\" " + fuente + ">Atentamente.</font></P>" +
                "<P><font size=\"2\" " + fuente + ">Dpto. Comercial.</font></P>" +
                "<p><font size=\"2\" " + fuente + "><img src=cid:" + this.cid + "><br><br></font>" +
                "<FONT SIZE=2 FACE=\"Arial, Helvetica, sans-serif\"><strong>" + Html.escapeHtml(pEmpresa.getNombre()) + "</strong><br></FONT>" +
                "<FONT SIZE=2 FACE=\"Arial, Helvetica, sans-serif\">" + Html.escapeHtml(pEmpresa.getDireccion()) + "<br>" +
                Html.escapeHtml(pEmpresa.getCodpostal() + " " + pEmpresa.getPoblacion()) + " (" + Html.escapeHtml(pEmpresa.getProvinciDescripcion()) + ")<br>" +
                "<br>Telf.: " + Html.escapeHtml(pEmpresa.getTelefono1()) + "<br>M&oacute;vil: " + Html.escapeHtml(pEmpresa.getMovil()) + "<br>" +
                "<br>" + Html.escapeHtml(pEmpresa.getHttp()) + "<br>" + Html.escapeHtml(pEmpresa.getEmail()) + "</FONT></p>" +
                "<P><font size=\"2\" " + fuente + ">&nbsp;</font></P>" +
                "<P align=\"justify\"><FONT color=\"#999999\" size=-2 face=Arial>Este mensaje va dirigido, de manera exclusiva, " +
                "a su destinatario y puede contener informaci&oacute;n confidencial y sujeta al secreto profesional, cuya divulgaci&oacute;n " +
                "no est&aacute; permitida por Ley. En caso de haber recibido este mensaje por error, le rogamos que, de forma inmediata, " +
                "nos lo comunique mediante correo electr&oacute;nico remitido a nuestra atenci&oacute;n y proceda a su eliminaci&oacute;n, as&iacute; como a la de " +
                "cualquier documento adjunto al mismo. Asimismo, le comunicamos que la distribuci&oacute;n, copia o utilizaci&oacute;n de este " +
                "mensaje, o de cualquier documento adjunto al mismo, cualquiera que fuera su finalidad, est&aacute;n prohibidas por la ley.</FONT></P>" +
                "<P align=\"justify\"><FONT color=\"#999999\" size=-2 face=Arial>En aras del cumplimiento del Reglamento (UE) " +
                "2016/679 del Parlamento Europeo y del Consejo, de 27 de abril de 2016, puede ejercer los derechos ARCO (acceso, " +
                "rectificaci&oacute;n, cancelaci&oacute;n y oposici&oacute;n) de manera gratuita mediante correo electr&oacute;nico a: <span class=GramE>" +
                Html.escapeHtml(pEmpresa.getEmail()) + "<span style='mso-spacerun:yes'>&nbsp; </span>o</span> " +
                "bien dirigiendo un escrito a " + Html.escapeHtml(pEmpresa.getDireccion()) + ", " + Html.escapeHtml(pEmpresa.getCodpostal()) + " " + Html.escapeHtml(pEmpresa.getPoblacion()) + " (" + Html.escapeHtml(pEmpresa.getProvinciDescripcion()) + ").</FONT></P>" +
                "<P align=\"justify\"><FONT color=\"#999999\" size=-2 face=Arial>This message is intended exclusively to its " +
                "addressee and could contain confidential information subject to professional secrecy, which <span class=GramE>" +
                "its divulgation is prohibited by law</span>. In case of having received this message by error, we ask for you to " +
                "contact us immediately to our email address and proceed to its elimination instantly, along with any attachments it may include. " +
                "We also inform that the distribution, copy or usage of this message or the attachments it may contain, for <span class=GramE>different ends of their actual purpose, are prohibited by law.</FONT></P>" +
                "<P align=\"justify\"><FONT color=\"#999999\" size=-2 face=Arial>Abiding by the Law (EU) 2016/679 of the European Parliament " +
                "and Council, of 27th April 2016, you can exercise your ARCO rights, free of charge by the following email address: " +
                Html.escapeHtml(pEmpresa.getEmail()) + " or to this address: " + Html.escapeHtml(pEmpresa.getDireccion()) + ", " + Html.escapeHtml(pEmpresa.getCodpostal()) + " " +
                Html.escapeHtml(pEmpresa.getPoblacion()) + " (" + Html.escapeHtml(pEmpresa.getProvinciDescripcion()) + ").</FONT></P>" +
                "</BODY></HTML>";
    }

    public void addBody(Multipart multipart) {
        // Example: an id of abc gives the logo part the header <abc> and the body src=cid:abc; it
        // must be set before setText calls getBodyHtml.
        this.cid = UUID.randomUUID().toString();
        String encodingOptions = encodingOptions();
        MimeBodyPart mimeBodyPart = new MimeBodyPart();
        MimeBodyPart mimeBodyPartImage = new MimeBodyPart();

        try {
            // setText stores the HTML as text/plain; the header set next replaces that type with
            // encodingOptions so clients render it as HTML.
            mimeBodyPart.setText(getBodyHtml());
            mimeBodyPart.setHeader("Content-Type", encodingOptions);
            // Logo path is the app folder from preferences (trimmed, with a default when unset)
            // plus img/ and the company logo file name.
            FileDataSource fds = new FileDataSource(utilPrefs.getStrPref(UtilidadesPreferencias.RUTA_APP, "/mnt/sdcard/Android/data/com.gestiongpivc/").trim() + "img/" + pEmpresa.getFlogo());
            mimeBodyPartImage.setDataHandler(new DataHandler(fds));
            // The Content-ID header needs angle brackets while the body refers to the bare id;
            // inline disposition marks the part for display within the message.
            mimeBodyPartImage.setContentID("<" + this.cid + ">");
            mimeBodyPartImage.setFileName(pEmpresa.getFlogo());
            mimeBodyPartImage.setDisposition("inline");
            // Parts are added only after both are built, body first and logo second, so a failure
            // while building leaves the multipart unchanged.
            multipart.addBodyPart(mimeBodyPart);
            multipart.addBodyPart(mimeBodyPartImage);
        } catch (MessagingException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Content type applied to the body part; public and non-final, so a subclass can return
     * another type or charset.
     */
    public String encodingOptions() {
        return "text/html; charset=UTF-8";
    }

}
