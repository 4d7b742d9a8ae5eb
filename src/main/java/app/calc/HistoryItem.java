package app.calc;

/**
 * One history row; flag is stored but not shown by HistoryAdapter.
 */
public class HistoryItem {
    public String expression;
    public int flag;
    public String  result;
    public HistoryItem(String expression,String result,int flag){
        this.expression=expression;
        this.result=result;
        this.flag=flag;
    }
}
