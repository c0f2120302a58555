/*
 * Walks each resource directory named on the command line in two passes. Every .xml file in a
 * values* folder is parsed into a DOM, edited there and written back only when an edit was made.
 * Every .xml file in a layout* or xml* folder is edited as plain text instead. Both passes share
 * one counter of rewritten files, which is printed at the end.
 */
import java.io.File;
import java.util.HashSet;
import java.util.Set;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Rewrites AAR values*.xml (built for aapt2) into a form aapt v1 accepts:
 *  - <id name="x"/>                      -> <item type="id" name="x"/>
 *  - the same <attr> twice in one <declare-styleable> -> kept once
 *  - <attr name="android:x" format="..."/> in a <declare-styleable> -> format dropped
 *  - layout and xml folders: ="@id/x" -> ="@+id/x" (v1 wants an id declared before a plain reference)
 * Usage: java FixRes.java <res-dir>...
 */
public class FixRes {
    public static void main(String[] args) throws Exception {
        int changed = 0;
        for (String dir : args) {
            // This is a prefix match, so qualified folders such as values-v21 or values-night are
            // included. listFiles gives null when dir is not a readable directory, and that
            // directory's values pass is then skipped.
            File[] sub = new File(dir).listFiles(f -> f.isDirectory() && f.getName().startsWith("values"));
            if (sub == null) continue;
            for (File vd : sub) {
                File[] xs = vd.listFiles(f -> f.getName().endsWith(".xml"));
                if (xs == null) continue;
                for (File x : xs) if (fix(x)) changed++;
            }
            File[] other = new File(dir).listFiles(f -> f.isDirectory()
                    && (f.getName().startsWith("layout") || f.getName().startsWith("xml")));
            for (File od : other) {
                File[] xs = od.listFiles(f -> f.getName().endsWith(".xml"));
                if (xs == null) continue;
                for (File x : xs) {
                    String t = java.nio.file.Files.readString(x.toPath());
                    // A literal text replace: android:layout_below="@id/title" becomes
                    // "@+id/title". References written as "@+id/..." or "@android:id/..." do not
                    // contain the searched text and stay as they are.
                    String u = t.replace("=\"@id/", "=\"@+id/");
                    if (!u.equals(t)) { java.nio.file.Files.writeString(x.toPath(), u); changed++; }
                }
            }
        }
        System.out.println("FixRes: rewrote " + changed + " values files");
    }

    static boolean fix(File f) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        Document doc = dbf.newDocumentBuilder().parse(f);
        boolean changed = false;
        Element root = doc.getDocumentElement();
        // Only direct children of the root element are examined, so an id element nested deeper is
        // not converted.
        NodeList kids = root.getChildNodes();
        for (int i = 0; i < kids.getLength(); i++) {
            Node n = kids.item(i);
            if (!(n instanceof Element)) continue;
            Element e = (Element) n;
            if (e.getTagName().equals("id")) {
                Element item = doc.createElement("item");
                item.setAttribute("type", "id");
                item.setAttribute("name", e.getAttribute("name"));
                // replaceChild keeps the position and the child list is live, so index i now holds
                // the new item. That item matches neither branch, and the loop goes on.
                root.replaceChild(item, e);
                changed = true;
            } else if (e.getTagName().equals("declare-styleable")) {
                Set<String> seen = new HashSet<>();
                // This is a live list of every attr below this declare-styleable, in document
                // order. Removing an element shrinks it, so j only advances when the element
                // stays. Example: for a, b, a, the first a is kept (j=1) and b is kept (j=2); the
                // second a is removed, the length drops to 2 and the loop ends.
                NodeList attrs = e.getElementsByTagName("attr");
                for (int j = 0; j < attrs.getLength(); ) {
                    Element a = (Element) attrs.item(j);
                    String name = a.getAttribute("name");
                    if (!seen.add(name)) {          // keep the first, drop later duplicates
                        a.getParentNode().removeChild(a);
                        changed = true;
                        continue;
                    }
                    if (name.startsWith("android:") && a.hasAttribute("format")) {
                        a.removeAttribute("format");  // v1 reads it as redefining a framework attr
                        changed = true;
                    }
                    j++;
                }
            }
        }
        if (changed) {
            var t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
            t.transform(new DOMSource(doc), new StreamResult(f));
        }
        return changed;
    }
}
