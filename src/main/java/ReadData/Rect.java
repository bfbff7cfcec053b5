package ReadData;

import com.sun.jna.Structure;

/**
 * JNA lays out fields in declaration order. x, y, width and height must stay in this order to
 * match the native RECT.
 */
@Structure.FieldOrder({"x", "y", "width", "height"})
public class Rect extends Structure {
//定义矩形
public int x;//表示矩形的左上角的x坐标
public int y;//表示矩形的左上角的y坐标
public int width;//表示矩形的宽度
public int height;//表示矩形的高度
}
