package se.elnolia.cello.cmaaue.to;

/**
 * Helpers shared by the upgrade actions.
 */
public class ToStateAUEUtil {

    /**
     * Normalises a product number for prefix tests: "ROJ 208 476/1" gives "ROJ208476/1".
     * @param productNumber the product number as the node holds it
     * @return the product number without white space
     */
    public static String optimize(String productNumber) {
        // A null product number throws NullPointerException; tabs and line breaks go as well as
        // spaces.
        return productNumber.replaceAll("\\s", "");
    }
}
