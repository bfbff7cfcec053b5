package ReadData;

import com.sun.jna.Structure;

/**
 * JNA lays out fields in declaration order. x, y, right and bottom must stay in this order to
 * match the native RECT, which holds the corners' coordinates and not a size.
 */
@Structure.FieldOrder({"x", "y", "right", "bottom"})
public class Rect extends Structure {
//定义矩形
public int x;//表示矩形的左上角的x坐标
public int y;//表示矩形的左上角的y坐标
public int right;//表示矩形的右下角的x坐标
public int bottom;//表示矩形的右下角的y坐标
}
