package com.obrorex.app.util;

import com.obrorex.app.App;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

import java.io.File;
import java.io.InputStream;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

/**
 * Recolours one region of an SVG drawing with DOM.
 */
public class DomPersonService {

    /**
     * Paints the element whose id is id, and everything inside it, with color ("#rrggbb"), and
     * writes the result as a new file next to the downloaded drawings (the app's external folder/Obrorex).
     * Returns the new file's path, or null when the drawing has no element with that id. The
     * stream is closed.
     */
    public static String changeColor(InputStream svg, String id, String color) throws Exception {
        Document document;
        try {
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            // A DOCTYPE's external DTD is not fetched.
            builder.setEntityResolver(new EntityResolver() {
                @Override
                public InputSource resolveEntity(String publicId, String systemId) {
                    return new InputSource(new StringReader(""));
                }
            });
            document = builder.parse(svg);
        } finally {
            svg.close();
        }
        Element region = null;
        NodeList elements = document.getElementsByTagName("*");
        for (int i = 0; i < elements.getLength() && region == null; i++) {
            Element element = (Element) elements.item(i);
            if (id.equals(element.getAttribute("id"))) {
                region = element;
            }
        }
        if (region == null) {
            return null;
        }
        paint(region, color);
        File dir = new File(App.getExternalDir(), "Obrorex");
        dir.mkdirs();
        File file = File.createTempFile(String.valueOf(System.currentTimeMillis()), ".svg", dir);
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.transform(new DOMSource(document), new StreamResult(file));
        return file.getAbsolutePath();
    }

    /**
     * Sets the fill as inline style, which also beats CSS class rules of the drawing. Parts drawn
     * with fill none (outlines) stay unfilled.
     */
    private static void paint(Element element, String color) {
        boolean unfilled = "none".equals(element.getAttribute("fill"));
        StringBuilder style = new StringBuilder();
        for (String declaration : element.getAttribute("style").split(";")) {
            String[] pair = declaration.split(":", 2);
            if (pair[0].trim().equals("fill")) {
                unfilled |= pair.length > 1 && pair[1].trim().equals("none");
            } else if (declaration.trim().length() > 0) {
                style.append(declaration.trim()).append(';');
            }
        }
        if (!unfilled) {
            element.setAttribute("style", style + "fill:" + color);
        }
        NodeList children = element.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            if (children.item(i).getNodeType() == Node.ELEMENT_NODE) {
                paint((Element) children.item(i), color);
            }
        }
    }
}
