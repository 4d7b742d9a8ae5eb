package app.calc;

/**
 * 自定义历史项目实体类。
 */
public class HistoryItem2 {
    public String expression;
    public String result;
    public int flag;

    public HistoryItem2(String expression, String result,int flag) {
        this.expression = expression;
        this.result = result;
        this.flag = flag;
    }
}
