package app.calc;

/**
 * One unit of the length list; index is stored but not shown by ItemAdapter.
 */
public class UnitItem {
    public String name;
    public String symbol;
    /**
     * Fields are public and mutable; the constructor assigns them as given, with no null checks.
     */
    public int index;

    public UnitItem(String name, String symbol,int index) {
        this.name = name;
        this.symbol = symbol;
        this.index = index;
    }
}
