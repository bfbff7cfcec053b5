/*
 * A console check of the native setup. main prints java.library.path, writes "asd" to
 * readdatatest.log in the working directory, initializes ReadData_2 with the Linux library names
 * and then waits two seconds. The private helpers exercise channel registration with writes,
 * repeated reads by ID, and writing a string to a file.
 */
package ReadData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TestDll {
 
	
	public static void main(String[] args) {  
		System.out.println("====lib path====");
		System.out.println(System.getProperty("java.library.path"));
		System.out.println("======run=======");
		   try {  
			   FileOutputStream out=new FileOutputStream(new File("readdatatest.log"));//文件输出流将数据写入到这个文件  
			   out.write("asd".getBytes());
			   out.close();
		   } catch (IOException e) {  
		    e.printStackTrace();  
		   }
		   System.out.println("start test\r\n");

			   // args[0], when given, is the library directory and is concatenated directly with
			   // each file name, so it needs a trailing separator; the ".so" name makes
			   // ReadData_Init pick the Linux bindings.
			   ReadData_2.Instance.ReadData_Init(args.length > 0 ? args[0] : "/home/hz3000/", "lib_demo.so", "libWriteData.so");
			   
			   try {
					Thread.currentThread().sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
	       
	    }  
	
	
	/**
	 * Registers channel 0 with 12 modules, then writes points 1 to 3 of module 1 as both analog
	 * and digital values, with quality 0 and the current time.
	 */
	private static void testwrite(){
		ReadData_2.Instance.RegistChannel(0, "InfoChannel", 12);
	   boolean ret = ReadData_2.Instance.WriteOneYc(0, 1, 1, 12.0, 0, new Date());  
	   ret = ReadData_2.Instance.WriteOneYc(0, 1, 2, 12.5, 0, new Date());  
	   ret = ReadData_2.Instance.WriteOneYc(0, 1, 3, 12.8, 0, new Date());  
	   ret = ReadData_2.Instance.WriteOneYx(0, 1, 1, true, 0, new Date());  
	   ret = ReadData_2.Instance.WriteOneYx(0, 1, 2, false, 0, new Date());  
	   ret = ReadData_2.Instance.WriteOneYx(0, 1, 3, true, 0, new Date());  
	}
	
	private static void testread(){
		
		List<YcRValue> ycValue =new ArrayList<YcRValue>();
		List<YxRValue> yxValue =new ArrayList<YxRValue>();
		long[] ycid = new long[2];
		ycid[0] = 53510;
		ycid[1] = 53511;
		
		long[] yxid = new long[2];
		yxid[0]=49909;
		yxid[1]=49910;
		// Polls five times, one second apart; a failed read skips the printing, because yxValue
		// would not have been refilled and may still be empty.
		for(int i=0;i<5;i++){
			try {
				Thread.currentThread().sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			ReadDataTypes.EReadDataRet ret = ReadData_2.Instance.ReadAnyDatasID(ycid, ycValue, yxid, yxValue);
			System.out.println(ret);
			if (ret != ReadDataTypes.EReadDataRet.rdSuccess)
				continue;
			System.out.println(yxValue.get(0).Time);
			System.out.println(yxValue.get(1).Time);
			
			
		}
	}
	
	
	/**
	 * Overwrites tofindjavapath.txt with data encoded in the default charset.
	 */
	private static void writefile(String data){
		try {  
  		   FileOutputStream out=new FileOutputStream(new File("tofindjavapath.txt"));//文件输出流将数据写入到这个文件  
  		   out.write(data.getBytes());
  		   out.close();
  		   } catch (IOException e) {  
  		    e.printStackTrace();  
  		   }
		
	}

}
