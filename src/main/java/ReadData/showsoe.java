/*
 * An SOE listener whose handler does nothing with the event.
 */
package ReadData;

/*
 * 接收SOE事件类，当接收到SOE后，往某个目的发送SOE,本类为模版类
 * 
 * */


class showsoe implements RevSoeEventListener{

    public void  fireRevSoeEvent(RevSoeEvent e){
    	
    }

}
