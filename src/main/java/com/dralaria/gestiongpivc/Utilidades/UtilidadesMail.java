/*
 * Sends mail through SMTP and reads or empties a POP3 inbox, all driven by fields that callers
 * fill through setters before calling an action method. enviarSSL and enviarConReplyTo both build
 * their connection settings with _setProperties, open a Session and copy the shared attachment
 * list _multipart (filled by addAttachment) before adding body content, so the same attachments go
 * out on every send. Recibir opens the POP3 inbox, keeps the messages whose sender matches
 * vChDesde and whose subject matches _subject, picks the newest and saves its DATOS.ZIP attachment
 * under _ruta, reporting the outcome in vBolHayAdjuntos. lFnBorrarMensajes marks every inbox
 * message deleted.
 */
package com.dralaria.gestiongpivc.Utilidades;

import com.dralaria.gestiongpivc.Plantilla.PlantillaCorreo01;

import jakarta.activation.DataHandler;
import jakarta.activation.FileDataSource;
import jakarta.mail.Authenticator;
import jakarta.mail.BodyPart;
import jakarta.mail.Flags;
import jakarta.mail.Folder;
import jakarta.mail.Message;
import jakarta.mail.MessagingException;
import jakarta.mail.Multipart;
import jakarta.mail.NoSuchProviderException;
import jakarta.mail.Part;
import jakarta.mail.PasswordAuthentication;
import jakarta.mail.Session;
import jakarta.mail.Store;
import jakarta.mail.Transport;
import jakarta.mail.internet.AddressException;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Properties;

/**
 * Esta clase se encarga de comunicarse con el servidor de correo saliente o
 * servidor SMTP y enviar las solicitudes.
 */
public class UtilidadesMail extends Authenticator {

    /**
     * Count of messages found in the inbox by the last Recibir; lFnComprobarCabeceras uses it as
     * its loop bound, so it must be set before that method runs.
     */
    private Integer vIntNumeroMensajes;
    /**
     * Sender text searched for by lFnComprobarCabeceras; the sender it is compared with is
     * lower-cased first, so only a lower-case value can match.
     */
    private String vChDesde;
    /**
     * Result of the last download attempt; set to true only when a DATOS.ZIP attachment is saved,
     * and set to false by any caught failure while receiving.
     */
    private boolean vBolHayAdjuntos = false;
    /*Propiedades del correo*/
    private String _host = "";
    /**
     * Kept as text and compared against "465" and "587" in _setProperties to pick implicit SSL or
     * STARTTLS; any other port gets neither.
     */
    private String _portSMTP = "587";
    /**
     * Picks the POP3 protocol: Recibir uses plain "pop3" only for 110 and "pop3s" otherwise, while
     * lFnBorrarMensajes uses "pop3s" only for 995 and "pop3" otherwise.
     */
    private Integer _portPOP3 = 110;
    private String _sport = "587";
    private String _user = "";
    private String _pass = "";
    private String _from = "";
    private String _fromName = "";
    private String _ReplyTo = "";
    /**
     * May hold several addresses separated by ";", which enviarSSL splits; enviarConReplyTo always
     * parses the whole string as one address.
     */
    private String _to;
    /**
     * Set only by the two-argument constructor and by setBcc; enviarConReplyTo reads its length
     * without a null check, so it must not be null when that method runs.
     */
    private String[] _bcc;
    private String _subject = "";
    private String _body = "";
    /**
     * Recipient list split from _to by enviarSSL; it is kept between calls and reused when the
     * next _to equals its first entry.
     */
    private String[] _parts = null;
    private boolean _debuggable = false;
    private boolean _auth = true;
    /**
     * Set to true by the constructor and otherwise only read or written through its getter and
     * setter.
     */
    private boolean _borrar;
    /**
     * Prefix joined directly to "files/" when saving attachments, so it needs its own trailing
     * separator; the empty default gives a path relative to the working directory.
     */
    private String _ruta;
    /**
     * Holds only the attachments added by addAttachment; the send methods copy it before adding
     * body parts, so its own list of parts never gains the body.
     */
    private Multipart _multipart = new MimeMultipart();
    /**
     * Must be set through setTemplateBody before enviarConReplyTo, which refuses to send while it
     * is null, even when plantillaOn is false.
     */
    private PlantillaCorreo01 template;

    /**
     * Leaves _bcc null, so setBcc has to be called before enviarConReplyTo when this constructor
     * is used.
     */
    public UtilidadesMail() {
        set_borrar(true);
        _ruta = "";
        template = null;
    }

    /**
     * Inicializa las propiedades de comunicación con el servidor de correo.
     *
     * @param user String. Nombre de usuario
     * @param pass String. Contraseña de usuario
     */
    public UtilidadesMail(String user, String pass) {
        // Runs the default setup first, so _borrar, _ruta and template get their defaults before
        // the credentials and an empty BCC array are stored.
        this();
        _user = user;
        _pass = pass;
        _bcc = new String[0];
    }
    
    /*
     * Envía un mensaje de correo de forma segura (SSL/TLS).
     */
    public boolean enviarSSL(int numeroEnvio) {
        // Stays false unless every step up to closing the transport succeeds; every failure is a
        // MessagingException that is printed and swallowed.
        boolean envioCorrecto = false;
        if (_to != null && !_to.isEmpty() && _to.contains(";")) {
            _parts = _to.split(";");
        } else if (_parts != null && (_parts.length == 0 || !_parts[0].equals(_to))) {
            _parts = null;
        }
        try {
            // Obtenemos un objeto Session autenticado
            Session session = Session.getInstance(_setProperties(), new Authenticator() {
                @Override
                protected PasswordAuthentication getPasswordAuthentication() {
                    return new PasswordAuthentication(_user, _pass);
                }
            });
            // Debug output is switched on for every call, so the whole SMTP exchange is printed to
            // the console.
            session.setDebug(true);
            MimeMessage message = new MimeMessage(session);
            message.setFrom(new InternetAddress(_from));
            // Whenever the address came from a split list, _from is appended to the TO recipients,
            // so the sender gets a copy of the message.
            if (_parts != null) {
                if (_parts.length == 1) {
                    // Overwriting _to with the first entry is what later lets the check above keep
                    // _parts on the next call.
                    _to = _parts[0];
                    InternetAddress[] vAddress = {new InternetAddress(_to), new InternetAddress(_from)};
                    message.setRecipients(Message.RecipientType.TO, vAddress);
                }else if (_parts.length == 2) {
                    _to = _parts[0];
                    String _to2 = _parts[1];
                    InternetAddress[] vAddress = {new InternetAddress(_to), new InternetAddress(_to2), new InternetAddress(_from)};
                    message.setRecipients(Message.RecipientType.TO, vAddress);
                }else if (_parts.length == 3) {
                    _to = _parts[0];
                    String _to2 = _parts[1];
                    String _to3 = _parts[2];
                    InternetAddress[] vAddress = {new InternetAddress(_to), new InternetAddress(_to2), new InternetAddress(_to3), new InternetAddress(_from)};
                    message.setRecipients(Message.RecipientType.TO, vAddress);
                }else if (_parts.length == 4) {
                    _to = _parts[0];
                    String _to2 = _parts[1];
                    String _to3 = _parts[2];
                    String _to4 = _parts[3];
                    InternetAddress[] vAddress = {new InternetAddress(_to), new InternetAddress(_to2), new InternetAddress(_to3), new InternetAddress(_to4), new InternetAddress(_from)};
                    message.setRecipients(Message.RecipientType.TO, vAddress);
                }else if (_parts.length >= 5) {
                    _to = _parts[0];
                    String _to2 = _parts[1];
                    String _to3 = _parts[2];
                    String _to4 = _parts[3];
                    String _to5 = _parts[4];
                    InternetAddress[] vAddress = {new InternetAddress(_to), new InternetAddress(_to2), new InternetAddress(_to3), new InternetAddress(_to4), new InternetAddress(_to5), new InternetAddress(_from)};
                    message.setRecipients(Message.RecipientType.TO, vAddress);
                }
            }else{
                // No ";" in _to: the whole string is parsed as one address and _from is not added;
                // a null or empty _to fails here and the method returns false.
                InternetAddress[] vAddress = {new InternetAddress(_to)};
                message.setRecipients(Message.RecipientType.TO, vAddress);
            }
            // The send number is wrapped in "#" marks after the subject, e.g. subject "Pedido"
            // with numeroEnvio 3 becomes "Pedido#3#".
            message.setSubject(_subject+"#"+numeroEnvio+"#");
            message.setSentDate(new java.util.Date());
            
            MimeBodyPart messageBodyPart = new MimeBodyPart();
            messageBodyPart.setText(_body);
            // Works on a copy so the text part below is not added to _multipart, which would
            // otherwise grow by one body part on every send.
            Multipart contenido = copiarMultipart();
            contenido.addBodyPart(messageBodyPart);
            message.setContent(contenido);
            Transport t;

            System.out.println("Conectando . . . ");
            // The transport uses the "smtp" protocol; SSL or STARTTLS comes from the properties
            // that _setProperties set according to _portSMTP.
            t = session.getTransport("smtp");
            // The port is not passed here; it comes from mail.smtp.port in the session properties.
            t.connect(_host, _user, _pass);
            System.out.println("Enviando . . . ");
            // Sends to every TO address set above, which includes _from when the list came from
            // _parts.
            t.sendMessage(message, message.getAllRecipients());
            t.close();
            envioCorrecto = true;
        } catch (MessagingException ex) {
            ex.printStackTrace();
        }
        return envioCorrecto;
    }

    /**
     * Envía un mensaje de correo al servidor SMTP que establecimos por defecto.
     *
     * ReplyTo: <br/>
     *
     * modo&lt;=0 (default): From=_from; <br/>
     * modo=1: From=_from; Sender=&lt;_ReplyTo&gt;; ReplyTo=_ReplyTo; <br/>
     * modo=2: From=&lt;_from&gt;_ReplyTo; Sender=&lt;_ReplyTo&gt;;
     * ReplyTo=_ReplyTo; <br/>
     * modo=3: From+=&lt;_from&gt;_ReplyTo; Sender=&lt;_ReplyTo&gt;;
     * ReplyTo=_ReplyTo; <br/>
     * modo=4: From=dirección local por defecto; Sender=&lt;_ReplyTo&gt;;
     * ReplyTo=_ReplyTo; <br/>
     * modo=5: From=no definido; Sender=&lt;_ReplyTo&gt;;
     * ReplyTo=_ReplyTo;<br/>
     * modo=6: From+=&lt;_ReplyTo&gt;, &lt;_from&gt;_ReplyTo;
     * Sender=&lt;_ReplyTo&gt;; ReplyTo=_ReplyTo; <br/>
     * modo=7: From=&lt;_ReplyTo&gt;; Sender=&lt;_ReplyTo&gt;; ReplyTo=_ReplyTo;
     * <br/>
     * modo=8: From+=&lt;_ReplyTo&gt;; Sender=&lt;_ReplyTo&gt;;
     * ReplyTo=_ReplyTo;<br/>
     *
     * @param modo int. Modo ReplyTo
     * @param plantillaOn boolean. Si se añade el cuerpo de la plantilla
     *
     * @return boolean, true si el mensaje se ha enviado correctamente, false en
     * caso contrario.
     */
    public boolean enviarConReplyTo(int modo, boolean plantillaOn) {
        // Each later step runs only while this stays true, so the first failure skips the
        // remaining steps and the final send.
        boolean flag = true;
        // Built before validation, so an SMTP port of 465 or 587 selects SSL or STARTTLS here too.
        Properties _properties = _setProperties();
        // Refuses to send without credentials, sender, subject, template, or at least one TO or
        // BCC address; nothing is contacted and false is returned.
        if (_user.equals("") || _pass.equals("") || ((_to == null || _to.length() <= 0) && _bcc.length <= 0) || _from.equals("") || _subject.equals("") || template == null) {
            flag = false;
        } else {
            // This object is passed as the Authenticator, so the session obtains credentials
            // through its getPasswordAuthentication override.
            Session session = Session.getInstance(_properties, this);
            MimeMessage message = new MimeMessage(session);
            try {
                // Falls back to a plain From when there is no reply address, when it equals _from
                // ignoring case, or when modo is 0 or negative; e.g. modo 3 with _ReplyTo equal to
                // _from still takes this branch.
                if (_ReplyTo.trim().length() <= 0 || _ReplyTo.trim().toLowerCase().equalsIgnoreCase(_from.trim().toLowerCase()) || modo <= 0) {
                    if (_fromName.trim().length() > 0) {
                        try {
                            // _fromName becomes the display name; if building that address fails,
                            // the From is retried with the bare address.
                            message.setFrom(new InternetAddress(_from, _fromName));
                        } catch (Exception e) {
                            message.setFrom(new InternetAddress(_from));
                        }
                    } else {
                        message.setFrom(new InternetAddress(_from));
                    }
                } else {
                    // Every mode from 1 to 8 sets Sender and Reply-To to _ReplyTo, shown with
                    // _fromName when that is not blank; the modes differ only in how From is
                    // built, and modo above 8 sets no header at all.
                    switch (modo) {
                        case 1:
                            message.setFrom(new InternetAddress(_from));
                            if (_fromName.trim().length() > 0) {
                                message.setSender(new InternetAddress(_ReplyTo, _fromName));
                            } else {
                                message.setSender(new InternetAddress(_ReplyTo));
                            }
                            if (_fromName.trim().length() > 0) {
                                message.setReplyTo(new InternetAddress[]{new InternetAddress(_ReplyTo, _fromName)});
                            } else {
                                message.setReplyTo(new InternetAddress[]{new InternetAddress(_ReplyTo)});
                            }
                            break;
                        case 2:
                            message.setFrom(new InternetAddress(_from, _ReplyTo));
                            if (_fromName.trim().length() > 0) {
                                message.setSender(new InternetAddress(_ReplyTo, _fromName));
                            } else {
                                message.setSender(new InternetAddress(_ReplyTo));
                            }
                            if (_fromName.trim().length() > 0) {
                                message.setReplyTo(new InternetAddress[]{new InternetAddress(_ReplyTo, _fromName)});
                            } else {
                                message.setReplyTo(new InternetAddress[]{new InternetAddress(_ReplyTo)});
                            }
                            break;
                        case 3:
                            // addFrom appends to any From already on the message instead of
                            // replacing it.
                            message.addFrom(new InternetAddress[]{new InternetAddress(_from, _ReplyTo)});
                            if (_fromName.trim().length() > 0) {
                                message.setSender(new InternetAddress(_ReplyTo, _fromName));
                            } else {
                                message.setSender(new InternetAddress(_ReplyTo));
                            }
                            if (_fromName.trim().length() > 0) {
                                message.setReplyTo(new InternetAddress[]{new InternetAddress(_ReplyTo, _fromName)});
                            } else {
                                message.setReplyTo(new InternetAddress[]{new InternetAddress(_ReplyTo)});
                            }
                            break;
                        case 4:
                            // With no argument, From is filled from the session's default local
                            // address.
                            message.setFrom();
                            if (_fromName.trim().length() > 0) {
                                message.setSender(new InternetAddress(_ReplyTo, _fromName));
                            } else {
                                message.setSender(new InternetAddress(_ReplyTo));
                            }
                            if (_fromName.trim().length() > 0) {
                                message.setReplyTo(new InternetAddress[]{new InternetAddress(_ReplyTo, _fromName)});
                            } else {
                                message.setReplyTo(new InternetAddress[]{new InternetAddress(_ReplyTo)});
                            }
                            break;
                        // From is left unset; only Sender and Reply-To are written.
                        case 5:
                            if (_fromName.trim().length() > 0) {
                                message.setSender(new InternetAddress(_ReplyTo, _fromName));
                            } else {
                                message.setSender(new InternetAddress(_ReplyTo));
                            }
                            if (_fromName.trim().length() > 0) {
                                message.setReplyTo(new InternetAddress[]{new InternetAddress(_ReplyTo, _fromName)});
                            } else {
                                message.setReplyTo(new InternetAddress[]{new InternetAddress(_ReplyTo)});
                            }
                            break;
                        case 6:
                            // Two From entries: the reply address first, then _from shown with the
                            // reply address as its display name.
                            InternetAddress[] __addr = new InternetAddress[2];
                            if (_fromName.trim().length() > 0) {
                                __addr[0] = new InternetAddress(_ReplyTo, _fromName);
                            } else {
                                __addr[0] = new InternetAddress(_ReplyTo);
                            }
                            __addr[1] = new InternetAddress(_from, _ReplyTo);
                            message.addFrom(__addr);
                            if (_fromName.trim().length() > 0) {
                                message.setSender(new InternetAddress(_ReplyTo, _fromName));
                            } else {
                                message.setSender(new InternetAddress(_ReplyTo));
                            }
                            if (_fromName.trim().length() > 0) {
                                message.setReplyTo(new InternetAddress[]{new InternetAddress(_ReplyTo, _fromName)});
                            } else {
                                message.setReplyTo(new InternetAddress[]{new InternetAddress(_ReplyTo)});
                            }
                            break;
                        case 7:
                            // Here the reply address replaces _from entirely in the From header.
                            if (_fromName.trim().length() > 0) {
                                message.setFrom(new InternetAddress(_ReplyTo, _fromName));
                            } else {
                                message.setFrom(new InternetAddress(_ReplyTo));
                            }
                            if (_fromName.trim().length() > 0) {
                                message.setSender(new InternetAddress(_ReplyTo, _fromName));
                            } else {
                                message.setSender(new InternetAddress(_ReplyTo));
                            }
                            if (_fromName.trim().length() > 0) {
                                message.setReplyTo(new InternetAddress[]{new InternetAddress(_ReplyTo, _fromName)});
                            } else {
                                message.setReplyTo(new InternetAddress[]{new InternetAddress(_ReplyTo)});
                            }
                            break;
                        case 8:
                            InternetAddress[] __address = new InternetAddress[1];
                            if (_fromName.trim().length() > 0) {
                                __address[0] = new InternetAddress(_ReplyTo, _fromName);
                            } else {
                                __address[0] = new InternetAddress(_ReplyTo);
                            }
                            message.addFrom(__address);
                            if (_fromName.trim().length() > 0) {
                                message.setSender(new InternetAddress(_ReplyTo, _fromName));
                            } else {
                                message.setSender(new InternetAddress(_ReplyTo));
                            }
                            if (_fromName.trim().length() > 0) {
                                message.setReplyTo(new InternetAddress[]{new InternetAddress(_ReplyTo, _fromName)});
                            } else {
                                message.setReplyTo(new InternetAddress[]{new InternetAddress(_ReplyTo)});
                            }
                            break;
                        default:
                            break;
                    }
                }
            } catch (Exception e) {
                flag = false;
            }
            InternetAddress toAddr[];
            // _to is always taken as one address, so the TO array has exactly one slot.
            if (flag && _to != null && _to.length() > 0) {
                toAddr = new InternetAddress[1];

                // x advances only after a successful parse; on the first invalid address the loop
                // stops and the send is cancelled.
                for (int x = 0; x < toAddr.length;) {
                    try {
                        toAddr[x] = new InternetAddress(_to);

                        x++;
                    } catch (AddressException e) {
                        e.printStackTrace();
                        flag = false;
                        break;
                    }
                }

                if (flag) {
                    try {
                        message.setRecipients(Message.RecipientType.TO, toAddr);
                    } catch (MessagingException e) {
                        e.printStackTrace();
                        flag = false;
                    }
                }
            }
            // Each BCC entry is parsed in order; one invalid address sets the flag, which prevents
            // the final send.
            if (flag && _bcc.length > 0) {
                toAddr = new InternetAddress[_bcc.length];

                for (int x = 0; x < _bcc.length;) {
                    try {
                        toAddr[x] = new InternetAddress(_bcc[x]);

                        x++;
                    } catch (AddressException e) {
                        e.printStackTrace();
                        flag = false;
                        break;
                    }
                }
                try {
                    message.setRecipients(Message.RecipientType.BCC, toAddr);
                } catch (MessagingException e) {
                    e.printStackTrace();
                    flag = false;
                }
            }
            if (flag) {
                try {
                    message.setSubject(_subject);
                } catch (MessagingException e) {
                    e.printStackTrace();
                    flag = false;
                }
            }
            if (flag) {
                try {
                    message.setSentDate(new Date());
                } catch (MessagingException e) {
                    e.printStackTrace();
                    flag = false;
                }
            }
            // Without the template the original _multipart, holding only the attachments, is sent
            // as is; _body is not used by this method.
            Multipart contenido = _multipart;
            if (plantillaOn) {
                try {
                    // With the template the attachments are copied first so template.addBody works
                    // on the copy and _multipart keeps only the attachments.
                    contenido = copiarMultipart();
                    template.addBody(contenido);
                } catch (Exception e) {
                    e.printStackTrace();
                    flag = false;
                }
            }
            if (flag) {
                try {
                    message.setContent(contenido);
                } catch (MessagingException e) {
                    e.printStackTrace();
                    flag = false;
                }
            }
            if (flag) {
                try {
                    // Sends with the given user and password directly to the host and port from
                    // the session properties.
                    Transport.send(message, _user, _pass);
                } catch (MessagingException e) {
                    e.printStackTrace();
                    flag = false;
                }
            }
        }
        return flag;
    }

    /**
     * Recibe todo los mensajes de correo desde el servidor POP3 que establecido
     * por defecto.
     *
     * @return boolean, true si la recepción es correcta, false en caso
     * contrario.
     */
    public boolean Recibir() {
        // The properties for receiving are empty, so host, port and credentials come only from the
        // store.connect call below.
        Properties propiedades = _setPropertiesRecibir();
        // getDefaultInstance returns the JVM-wide default session, created on its first call;
        // properties passed on later calls are not applied to it.
        Session sesion = Session.getDefaultInstance(propiedades);
        try {
            Store store;
            // Only port 110 uses plain POP3; any other value, e.g. 995, opens a "pop3s" store.
            if (_portPOP3 == 110) {
                store = sesion.getStore("pop3");
            } else {
                store = sesion.getStore("pop3s");
            }
            try {
                store.connect(_host, _portPOP3, _user, _pass);
                try {
                    Folder bandejaEntrada = store.getFolder("inbox");
                    // Opened read-only: nothing is marked deleted here, so closing with expunge
                    // set below removes nothing.
                    bandejaEntrada.open(Folder.READ_ONLY);
                    Message mensajes[] = bandejaEntrada.getMessages();
                    if (mensajes.length > 0) {
                        // Stored before filtering because lFnComprobarCabeceras loops up to this
                        // count.
                        this.vIntNumeroMensajes = mensajes.length;
                        try {
                            // The filter needs vChDesde and _subject to be set; a message without
                            // a subject throws there and is caught below, abandoning the whole
                            // search.
                            ArrayList<Message> lMensajes = lFnComprobarCabeceras(mensajes);
                            if (!lMensajes.isEmpty()) {
                                // The list is known to be non-empty here, which
                                // lFnObtenerUltimoMensaje needs because it reads the first
                                // element.
                                Message mensaje = lFnObtenerUltimoMensaje(lMensajes);
                                //Descargamos el adjunto del mensaje y lo guardamos en ficheros para la aplicación.
                                lFnDescargarAdjunto(mensaje);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            // Any failure while filtering or downloading is reported as no
                            // attachment.
                            this.vBolHayAdjuntos = false;
                        }
                    }
                    bandejaEntrada.close(true);
                } catch (MessagingException ex) {
                    ex.printStackTrace();
                    this.vBolHayAdjuntos = false;
                }
                store.close();
            } catch (MessagingException ex) {
                ex.printStackTrace();
                this.vBolHayAdjuntos = false;
            }
        } catch (NoSuchProviderException ex) {
            ex.printStackTrace();
            this.vBolHayAdjuntos = false;
        }

        // The flag is only written on success or failure, never reset at the start, so a true left
        // by an earlier download is returned again when no matching message is found.
        return this.vBolHayAdjuntos;
    }

    /**
     * Devuelve el último mensaje recibido de la lista que es pasado por
     * parámetros teniendo en cuenta la fecha del mismo. Si el primer mensaje
     * no tiene fecha, se devuelve el primero.
     *
     * @param mensajes ArrayList&lt;Message&gt;. Lista de mensajes
     * @return Message. Último mensaje recibido.
     *
     * @throws MessagingException
     */
    private Message lFnObtenerUltimoMensaje(ArrayList<Message> mensajes) throws MessagingException {
        // Defaults to the first message, which is the result when its date is missing.
        int posmensaje = 0;
        // When the first message has no date the scan is skipped and index 0 is returned.
        Date dfmensaje = mensajes.get(0).getSentDate();
        if (dfmensaje != null) {
            for (int i = 0; i < mensajes.size(); i++) {
                Date dfmenaux = mensajes.get(i).getSentDate();
                if (dfmenaux != null) {
                    // Only strictly later dates replace the current one, so on equal dates the
                    // earliest position wins; e.g. dates [10:00, none, 12:00, 12:00] give index 2,
                    // and undated messages are skipped.
                    if ((dfmensaje == null) || (dfmenaux.after(dfmensaje))) {
                        dfmensaje = dfmenaux;
                        posmensaje = i;
                    }
                }
            }
        }
        return mensajes.get(posmensaje);
    }

    /**
     * Recorre el array de mensajes y crea una nueva lista de mensajes en la que
     * guarda todos los mensajes encontrados con el remitente que buscamos
     * (vChDesde) y con el subject determinado (_subject).
     *
     * @param mensajesCab Message[]. Array de mensajes.
     * @return ArrayList&lt;Message&gt;. Lista de mensajes del mismo remite y con
     * el mismo Subject.
     *
     * @throws Exception
     */
    private ArrayList<Message> lFnComprobarCabeceras(Message mensajesCab[]) throws Exception {
        ArrayList<Message> lMensajes = new ArrayList<Message>();
        // Bounded by vIntNumeroMensajes, not by the array length, so Recibir must set it to the
        // array size first.
        for (int i = 0; i < this.vIntNumeroMensajes; i++) {
            String from = InternetAddress.toString(mensajesCab[i].getFrom()).toLowerCase();

            if (from.indexOf(vChDesde) > 0 || from.equals(vChDesde)) {
                //Miramos el asunto del mensaje
                String asunto = mensajesCab[i].getSubject();
                asunto = asunto.trim();
                // The trimmed subject is upper-cased before the exact comparison, so _subject only
                // matches when it is itself written in capitals.
                if (asunto.toUpperCase().equals(_subject)) {
                    lMensajes.add(mensajesCab[i]);
                }
            }
        }
        return lMensajes;
    }

    /**
     * Copia el fichero adjunto del mensaje que le pasamos por parámetros y lo
     * copia en la carpeta que está definida como files dentro de la aplicación.
     *
     * @param mensaje Message. Mensaje del que queremos descargar el fichero.
     */
    public void lFnDescargarAdjunto(Message mensaje) {
        try {
            // Messages whose content is not a Multipart, such as plain text, are ignored and the
            // flag is left as it was.
            Object content = mensaje.getContent();
            //Si contiene "partes" procedemos a recorrerlas en busca de adjuntos
            if (content instanceof Multipart) {
                Multipart multipart = (Multipart) content;
                int numParts = multipart.getCount();

                for (int i = 0; i < numParts; i++) {
                    Part part = multipart.getBodyPart(i);
                    // Only parts marked as attachment or inline are examined; parts without a
                    // disposition are skipped.
                    String disposicion = part.getDisposition();
                    //Comprobamos cual es la disposicución (adjunt a \ inline)
                    if (disposicion != null && (disposicion.equalsIgnoreCase(Part.ATTACHMENT)
                            || disposicion.equalsIgnoreCase(Part.INLINE))) {
                        // The file name is compared ignoring case, so "Datos.zip" matches as well;
                        // a matching part without a file name throws, and that exception is not
                        // caught here but reaches Recibir's handler.
                        String nombrefich = part.getFileName();
                        if (nombrefich.toUpperCase().equals("DATOS.ZIP")) {
                            MimeBodyPart mbp = (MimeBodyPart) part;
                            // Example: _ruta "/opt/app/" gives "/opt/app/files/"; mkdir creates
                            // only that last folder, so its parent must already exist.
                            String rutacompl = this._ruta + "files/";
                            (new File(rutacompl)).mkdir();   // Crea la carpeta si no existe
                            //Borraremos el fichero si existe en la carpeta
                            new File(rutacompl + "datos.zip").delete();
                            // Saved under the name from the message, while the earlier delete uses
                            // the lower-case name; several matching parts overwrite the same file.
                            mbp.saveFile(rutacompl + nombrefich);
                            // Marks success for Recibir, which returns this flag.
                            this.vBolHayAdjuntos = true;
                        }
                    } 
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            this.vBolHayAdjuntos = false;
        } catch (MessagingException ex) {
            ex.printStackTrace();
            this.vBolHayAdjuntos = false;
        }
    }

    /**
     * Marks every inbox message deleted and expunges them on close; returns false if connecting,
     * opening or flagging fails, but not if only the closing steps fail.
     */
    public boolean lFnBorrarMensajes() {
        boolean flag = true;
        Properties propiedades = _setPropertiesRecibir();
        Session sesion = Session.getDefaultInstance(propiedades);
        Store store = null;
        Folder bandejaEntrada = null;
        try {
            // Only port 995 uses "pop3s" here; any other value, e.g. 110, uses plain POP3.
            if (_portPOP3 == 995) {
                store = sesion.getStore("pop3s");
            } else {
                store = sesion.getStore("pop3");
            }
            store.connect(_host, _portPOP3, _user, _pass);
            bandejaEntrada = store.getFolder("inbox");
            // Read-write access is needed for the delete flags to be stored.
            bandejaEntrada.open(Folder.READ_WRITE);
            Message mensajes[] = bandejaEntrada.getMessages();
            for (Message m : mensajes) {
                m.setFlag(Flags.Flag.DELETED, true);
            }

        } catch (MessagingException ex) {
            ex.printStackTrace();
            flag = false;
        } finally {
            try {
                if (bandejaEntrada != null && bandejaEntrada.isOpen()) {
                    // Closing with expunge set is what actually removes the flagged messages.
                    bandejaEntrada.close(true);
                }
            } catch (MessagingException ex) {
                ex.printStackTrace();
            }
            try {
                if (store != null && store.isConnected()) {
                    store.close();
                }
            } catch (MessagingException ex) {
                ex.printStackTrace();
            }
        }
        return flag;
    }

    /*
	 * GETTERS Y SETTERS.
     */
    public String get_ruta() {
        return _ruta;
    }

    /**
     * Needs a trailing separator, since "files/" is appended without one.
     */
    public void set_ruta(String _ruta) {
        this._ruta = _ruta;
    }

    public String get_subject() {
        return _subject;
    }

    /**
     * Writes the same field as setSubject; the value serves both as the outgoing subject and as
     * the subject filter in Recibir.
     */
    public void set_subject(String _subject) {
        this._subject = _subject;
    }

    public String getvChDesde() {
        return vChDesde;
    }

    /**
     * Should be lower case, because the sender it is compared with is lower-cased.
     */
    public void setvChDesde(String vChDesde) {
        this.vChDesde = vChDesde;
    }

    public String get_user() {
        return _user;
    }

    public void set_user(String _user) {
        this._user = _user;
    }

    public String get_pass() {
        return _pass;
    }

    public void set_pass(String _pass) {
        this._pass = _pass;
    }

    public String get_portSMTP() {
        return _portSMTP;
    }

    public void set_portSMTP(String portSMTP) {
        this._portSMTP = portSMTP;
    }

    public Integer get_portPOP3() {
        return _portPOP3;
    }

    /**
     * Decides the POP3 protocol: plain only for 110 in Recibir, secure only for 995 in
     * lFnBorrarMensajes.
     */
    public void set_portPOP3(Integer portPOP3) {
        this._portPOP3 = portPOP3;
    }

    public String get_host() {
        return _host;
    }

    public void set_host(String _host) {
        this._host = _host;
    }

    public Integer getvIntNumeroMensajes() {
        return vIntNumeroMensajes;
    }

    /**
     * Recibir overwrites this value each time it finds messages.
     */
    public void setvIntNumeroMensajes(Integer vIntNumeroMensajes) {
        this.vIntNumeroMensajes = vIntNumeroMensajes;
    }

    /**
     * Adición de adjuntos de la clase.
     *
     * @param filename String. Ruta del adjunto
     * @param displayname String. Nombre con el que se mostrará el adjunto
     *
     * @throws Exception
     */
    public void addAttachment(String filename, String displayname) throws Exception {
        // Create the message part 
        BodyPart messageBodyPart = new MimeBodyPart();
        // Create a datasource for the message
        FileDataSource fds = new FileDataSource(filename);
        // Set the data handler to the attachment
        messageBodyPart.setDataHandler(new DataHandler(fds));

        // Set the filename
        messageBodyPart.setFileName(displayname);
        // Add the body part to the multipart object.
        _multipart.addBodyPart(messageBodyPart);
    }

    /**
     * Lee y retorna la información de autentificación. 
     *
     * @return PasswordAuthentication
     */
    @Override
    public PasswordAuthentication getPasswordAuthentication() {
        // Used by the Session created in enviarConReplyTo, which receives this object as its
        // Authenticator.
        return new PasswordAuthentication(_user, _pass);
    }

    /**
     * Devuelve las propiedades de JavaMail. 
     *
     * @return Properties
     */
    private Properties _setPropertiesRecibir() {
        // Returned empty, so the POP3 session relies only on the arguments given to store.connect.
        Properties props = new Properties();

        return props;
    }


    /**
     * Builds a new MimeMultipart holding the same part objects as _multipart, so parts added to
     * the copy do not change _multipart's own list.
     */
    private Multipart copiarMultipart() throws MessagingException {
        Multipart copia = new MimeMultipart();
        for (int i = 0; i < _multipart.getCount(); i++) {
            copia.addBodyPart(_multipart.getBodyPart(i));
        }
        return copia;
    }

    /**
     * Always asks for authentication and restricts TLS to version 1.2; port "465" enables implicit
     * SSL, "587" enables STARTTLS, and any other port sets neither.
     */
    private Properties _setProperties() {
        Properties props = new Properties();
        props.setProperty("mail.smtp.host", _host);
        props.setProperty("mail.smtp.auth", "true");
        if (_portSMTP.equals("465")) {
            props.setProperty("mail.smtp.ssl.enable", "true");
        }else if (_portSMTP.equals("587")) {
            props.setProperty("mail.smtp.starttls.enable", "true");
        }
        // The port written here is the one the transports connect to, since host, user and
        // password are the only values passed to connect.
        props.setProperty("mail.smtp.port", _portSMTP);
        props.setProperty("mail.smtp.user", _user);
        props.setProperty("mail.smtp.ssl.protocols", "TLSv1.2");
        return props;
    }


    public String getBody() {
        return _body;
    }

    /**
     * Read only by enviarSSL, which sends it as a plain text part after the attachments.
     */
    public void setBody(String _body) {
        this._body = _body;
    }

    /**
     * Required by enviarConReplyTo, which returns false while it is null.
     */
    public void setTemplateBody(PlantillaCorreo01 template) {
        this.template = template;
    }
    
    public void setSubject(String _subject) {
        this._subject = _subject;
    }

    public void setFrom(String _from) {
        this._from = _from;
    }

    public void setFromName(String _fromName) {
        this._fromName = _fromName;
    }

    public void setReplyTo(String _ReplyTo) {
        this._ReplyTo = _ReplyTo;
    }

    /**
     * enviarSSL accepts several addresses separated by ";"; enviarConReplyTo parses the value as a
     * single address.
     */
    public void setTo(String _to) {
        this._to = _to;
    }

    /**
     * Must not be null when enviarConReplyTo runs, which reads its length without a check; an
     * empty array means no BCC.
     */
    public void setBcc(String[] _bcc) {
        this._bcc = _bcc;
    }

    public boolean is_borrar() {
        return _borrar;
    }

    public void set_borrar(boolean _borrar) {
        this._borrar = _borrar;
    }

}
