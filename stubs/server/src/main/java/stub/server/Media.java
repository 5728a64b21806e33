// Stand-in for the app's backend: the small files it serves, made at run time (images through
// javax.imageio, PDFs and zips written by code, form PDFs and imported plans' pages through Apache PDFBox) so nothing
// binary is committed.
package stub.server;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget;
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm;
import org.apache.pdfbox.pdmodel.interactive.form.PDTextField;
import org.apache.pdfbox.rendering.PDFRenderer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class Media {
    private Media() {}

    /** A w x h picture with a colour taken from seed, a frame and a few grid lines. */
    static byte[] image(String format, int w, int h, long seed, String label) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(Color.HSBtoRGB((seed % 12) / 12f, 0.35f, 0.95f)));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.DARK_GRAY);
        g.drawRect(0, 0, w - 1, h - 1);
        for (int x = w / 4; x < w; x += w / 4) g.drawLine(x, 0, x, h);
        for (int y = h / 4; y < h; y += h / 4) g.drawLine(0, y, w, y);
        if (label != null && w >= 60) g.drawString(label, 6, 16);
        g.dispose();
        return write(img, format);
    }

    static byte[] png(int w, int h, long seed, String label) {
        return image("png", w, h, seed, label);
    }

    /** The first page of a PDF drawn by PDFBox (on white), its longer side size px, as a PNG. */
    static byte[] pdfPage(byte[] pdf, int size) throws IOException {
        try (PDDocument doc = PDDocument.load(pdf)) {
            PDRectangle box = doc.getPage(0).getCropBox();
            return write(new PDFRenderer(doc).renderImage(0, size / Math.max(box.getWidth(), box.getHeight())), "png");
        }
    }

    static BufferedImage read(byte[] src) throws IOException {
        return ImageIO.read(new ByteArrayInputStream(src));
    }

    static byte[] jpeg(int w, int h, long seed, String label) {
        return image("jpg", w, h, seed, label);
    }

    /** A smaller JPEG copy of an uploaded picture; the bytes as they are when they don't decode. */
    static byte[] thumbnail(byte[] src, int maxSide) {
        try {
            BufferedImage in = ImageIO.read(new ByteArrayInputStream(src));
            if (in == null) return src;
            double k = Math.min(1.0, maxSide / (double) Math.max(in.getWidth(), in.getHeight()));
            int w = Math.max(1, (int) (in.getWidth() * k)), h = Math.max(1, (int) (in.getHeight() * k));
            BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = out.createGraphics();
            g.drawImage(in, 0, 0, w, h, null);
            g.dispose();
            return write(out, "jpg");
        } catch (IOException e) {
            return src;
        }
    }

    static byte[] write(BufferedImage img, String format) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ImageIO.write(img, format, bos);
            return bos.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A one-page PDF (A4) listing the given lines in Helvetica; starts with %PDF and ends with %%EOF. */
    static byte[] pdf(String title, List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 790 Td (" + esc(title) + ") Tj /F1 10 Tf");
        for (String l : lines) text.append(" 0 -16 Td (").append(esc(l)).append(") Tj");
        text.append(" ET");
        String content = text.toString();
        List<String> objs = new ArrayList<>();
        objs.add("<< /Type /Catalog /Pages 2 0 R >>");
        objs.add("<< /Type /Pages /Kids [3 0 R] /Count 1 >>");
        objs.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>");
        objs.add("<< /Length " + content.getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + content + "\nendstream");
        objs.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objs.size(); i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objs.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.size() + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) pdf.append(String.format("%010d 00000 n \n", off));
        pdf.append("trailer\n<< /Size ").append(objs.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A one-page form PDF (A4): the title, then one labelled text field per name (AcroForm, Helvetica). */
    static byte[] formPdf(String title, List<String> fields) {
        try (PDDocument doc = new PDDocument()) {
            PDPage page = new PDPage(PDRectangle.A4);
            doc.addPage(page);
            PDAcroForm form = new PDAcroForm(doc);
            doc.getDocumentCatalog().setAcroForm(form);
            PDResources resources = new PDResources();
            resources.put(COSName.getPDFName("Helv"), PDType1Font.HELVETICA);
            form.setDefaultResources(resources);
            form.setDefaultAppearance("/Helv 10 Tf 0 g");
            try (PDPageContentStream text = new PDPageContentStream(doc, page)) {
                text.beginText();
                text.setFont(PDType1Font.HELVETICA, 14);
                text.newLineAtOffset(50, 790);
                text.showText(latin1(title));
                text.setFont(PDType1Font.HELVETICA, 10);
                for (int i = 0; i < fields.size(); i++) {
                    text.newLineAtOffset(0, i == 0 ? -40 : -30);
                    text.showText(fields.get(i));
                }
                text.endText();
            }
            for (int i = 0; i < fields.size(); i++) {
                PDTextField field = new PDTextField(form);
                field.setPartialName(fields.get(i));
                PDAnnotationWidget widget = field.getWidgets().get(0);
                widget.setRectangle(new PDRectangle(160, 745 - 30 * i, 300, 20));
                widget.setPage(page);
                page.getAnnotations().add(widget);
                form.getFields().add(field);
            }
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            doc.save(bos);
            return bos.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Helvetica covers Latin-1 only; other characters are shown as '?'. */
    private static String latin1(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) b.append(c < 256 ? c : '?');
        return b.toString();
    }

    private static String esc(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : latin1(s).toCharArray()) {
            if (c == '(' || c == ')' || c == '\\') b.append('\\');
            b.append(c);
        }
        return b.toString();
    }

    /** A zip of the given entries; fixed entry times, so equal content gives equal bytes. */
    static byte[] zip(Map<String, byte[]> entries) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try (ZipOutputStream z = new ZipOutputStream(bos)) {
                for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                    ZipEntry ze = new ZipEntry(e.getKey());
                    ze.setTime(946684800000L);
                    z.putNextEntry(ze);
                    z.write(e.getValue());
                    z.closeEntry();
                }
            }
            return bos.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
