/*
 * Drives a card-payment terminal over a Bluetooth RFCOMM socket with a framed request and reply
 * protocol. Each public operation builds a payload that begins with a command type byte and a
 * sub-command byte, sends it through sendCmdData and reads the answer through recvCmdData; both
 * use one frame format with a start header, a timeout byte, a two-byte big-endian length and a sum
 * check byte. Operations that wait on the user first take a three-byte acknowledgement from
 * recvCmdAckData, then a final reply whose third byte is a status. Parsed results land in fields
 * read back through getters, and startPayService or ConectSpp must supply the streams before any
 * command.
 */
package com.evvorio.takepaysdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import com.evvorio.utils.BytesImpl;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.UUID;

public class BTPayServiceImpl implements IBTPayService,IBTDevManage{

	/**
	 * Values 1 and 2 are the only enctype values Des accepts; the chosen one travels as the
	 * sub-command byte and must come back echoed in the reply.
	 */
	public static final int DES_DEC=2;
	public static final int DES_ENC=1;
	/**
	 * Values 1 to 4 are the mactype values MAC accepts; the chosen value travels as the
	 * sub-command byte of command 0x0d.
	 */
	static final int MAC_CBC=4;
	static final int MAC_ECB=3;
	static final int MAC_PBOC=1;
	static final int MAC_X9_9=2;

	private final String TAG="BTPayServiceImpl";
	
	/**
	 * Set by Errlog on each failure; it is cleared only when setLastError is given 0, so a message
	 * can outlive the call that produced it.
	 */
	private String LastErrorMsg="";
	
	private int LastErrorCode=0;
	
	/**
	 * Stores the code as given; Errlog never changes the code, so code and message are kept
	 * independently.
	 */
	public void setLastError(int errocode){
		LastErrorCode=errocode;
		if(errocode==0){
			LastErrorMsg="";
		}
	}
	
	public int getLastError(){
		return LastErrorCode;
	}
	
	public String getLastErrorMsg(){
		return LastErrorMsg;
	}
	
	/**
	 * Records the message for getLastErrorMsg and writes it to the verbose log; LastErrorCode is
	 * left untouched.
	 */
	private void Errlog(String errmsg){
		LastErrorMsg=errmsg;
		Log.v(TAG, errmsg);
	}
	
	/**
	 * The socket and its two streams are set together by startPayService and nulled by
	 * stopPayService; every command treats oss == null as "device not ready".
	 */
	private BluetoothSocket btSocket = null;
	private OutputStream oss = null;
	private InputStream iss = null;
	/**
	 * Receive buffer for one reply frame; rOffset counts the bytes of the current frame received
	 * so far and is reset at the start of each recvCmdData call.
	 */
	private byte[] rBuff = new byte[1024];
	private int rIndex = 0;
	private int rOffset = 0;
	private BTPayResponseListener payListener = null;
	/**
	 * Type and sub-command bytes of the last request sent with a nonzero sub-command. CannelOp
	 * reuses the type to build its cancel frame and then zeroes index 1, which is the signal a
	 * polling recvCmdData checks to give up.
	 */
	private byte[] lastReqDat = new byte[2];

	private final int OP_RET_OK=0;
	private final int OP_RET_ERR=1;
	private final int OP_RET_CANCEL=2;
	private final int OP_RET_TIMEOUT=3;
	private final int OP_RET_HINT_INPUT=4;
	private final int OP_RET_HINT_CLEAR=5;
	private final int OP_RET_HINT_FULL=6;
	private final int OP_RET_NOCMD=7;
	private final int OP_RET_NOTYPE=8;
	/**
	 * 250 is 0xfa, the acknowledgement status that recvCmdAckData and UnLinkPay test as a literal.
	 */
	private final int OP_RET_ACK=250;
	private final int DEFAULT_TERM_TIMEOUT=3;
	private final int DEFAULT_HOST_TIMEOUT=5;
	private final int DEFAULT_DELAY_TIMEOUT=5;
	private final int DEFAULT_ACK_TIMEOUT=5;

	/**
	 * 2 and 3 are the two enctype values InputMagCtrl and InputMagOrIC accept; 3 selects plain
	 * track digits in the reply, 2 selects an encrypted track block.
	 */
	public final int MAG_ENC_TYPE1=2;
	public final int MAG_ENC_TYPE2=3;
	public final int WORK_KEY_PIN=65;
	public final int WORK_KEY_TRK=66;
	public final int WORK_KEY_MAC=67;
	public final int WORK_KEY_ENC=113;
	public final int WORK_KEY_DEC=114;
	
	public void setResponseListener(BTPayResponseListener mlistener){
		payListener=mlistener;
	}
	
	/**
	 * Any previous socket is closed first so its streams are not left open; an IOException from
	 * fetching the new streams propagates to the caller.
	 */
	public  void startPayService(BluetoothSocket btSock) throws IOException{
		Log.i(TAG, "startPayService");
		
		if (btSocket != null) {
			stopPayService();
			btSocket=null;
		}
		btSocket=btSock;
		oss = btSocket.getOutputStream();
		iss = btSocket.getInputStream();
	}
	
	/**
	 * Nulling each field makes isLinked return false and every command fail with "device not
	 * ready" until startPayService runs again; an IOException is only logged.
	 */
	public  void stopPayService(){
		try {
			Log.i(TAG, "stopPayService");
			if (btSocket != null){
				btSocket.close();
				btSocket = null;
			}
			if (iss != null) {
				iss.close();
				iss = null;
			}
			if (oss != null) {
				oss.close();
				oss = null;
			}
			
		} catch (IOException e) {
			e.printStackTrace();
			Log.e(TAG, "stopPayService exception");
		}
	}
	
	/**
	 * Frame layout written here: 0xc2, four fixed bytes, the timeout in one byte, length high and
	 * low, payload, check byte. The length counts the payload plus the check byte, and the check
	 * byte makes the unsigned sum of payload and check zero modulo 256. Returns false, after
	 * stopping the service, only when the write fails.
	 */
	private boolean sendCmdData(byte[]dat,int timeoutS){
		// Only requests with a nonzero sub-command are remembered, so the cancel frame from
		// CannelOp, whose sub-command is 0, does not overwrite the type it is cancelling.
		if(dat[1]!=0){
			lastReqDat[0]=dat[0];
			lastReqDat[1]=dat[1];
		}
		byte[]tmp_buff=new byte[512];
		int tmp_offset=0;
		tmp_buff[tmp_offset++]=(byte) 0xc2;
		tmp_buff[tmp_offset++]=(byte) 0x30;
		tmp_buff[tmp_offset++]=(byte) 0x12;
		tmp_buff[tmp_offset++]=(byte) 0x34;
		tmp_buff[tmp_offset++]=(byte) 0x56;
		// Only the low eight bits of the timeout are sent, so 300 seconds would go out as 44.
		tmp_buff[tmp_offset++]=(byte) (timeoutS&0xff);

		int length=dat.length+1;//len.len.cmd.cmd.data.(bBcc)
		// Big-endian: a 3-byte payload gives length 4, written as 0x00 then 0x04.
		tmp_buff[tmp_offset++]=(byte) ((length&0xff00)>>8);
		tmp_buff[tmp_offset++]=(byte) ((length&0x00ff)>>0);
		
		System.arraycopy(dat, 0, tmp_buff, tmp_offset, dat.length);
		tmp_offset+=dat.length;
		int Bcc = 0;
		for(int i=0;i<dat.length;i++){
			int TxCh =dat[i]&0xff;
			Bcc=Bcc+(TxCh&0xff);
		}
		// Two's-complement negation of the sum, kept to one byte. For payload 0x03 0x01 the sum is
		// 4, ~4+1 is -4, and -4 & 0xff is 0xfc; 4 + 0xfc = 0x100, which is 0 modulo 256.
		Bcc=(~((int)Bcc)+1) & 0xff;
		tmp_buff[tmp_offset++]=(byte) (Bcc & 0xff);

		try {
			// Drains and logs any bytes already waiting on the input stream before writing, so a
			// late reply to an earlier request is not taken as the answer to this one. A read
			// error only ends the drain; the write still runs.
			while(true){
				byte[] tmpbytes=new byte[2048];
				try {
					if(iss.available()>0){
						int recvret =iss.read(tmpbytes,0,tmpbytes.length);
						BytesImpl.DebugHex("", tmpbytes, 0, recvret);
						continue;
					}
				} catch (IOException e1) {
					e1.printStackTrace();
					break;
				}	
				break;
			}
			BytesImpl.DebugHex("<Send>", tmp_buff, 0, tmp_offset);
			oss.write(tmp_buff,0,tmp_offset);// 发送
		} catch (IOException e) {
			e.printStackTrace();
			Log.e(TAG, "send exception");
			stopPayService();
			return false;
		}
		return true;
	}
	
	/**
	 * Polls the input stream until one whole frame has arrived, then returns its payload without
	 * header, length and check byte. Returns null on a bad length, a check mismatch, bytes beyond
	 * the frame, end of stream, a timeout, a cancellation or any exception. With timeoutS of 0 or
	 * less there is no time limit, only data or a cancel ends the wait.
	 */
	private byte[] recvCmdData(int timeoutS){
		int head_offset=0;
		long startTime=System.currentTimeMillis();
		rOffset=0;
		try {
			while(true){
				if(iss.available()>0){
					System.out.println(" begin.read "+rOffset+","+ (rBuff.length-rOffset));
					int read_ret=iss.read(rBuff, rOffset, rBuff.length-rOffset);
					System.out.println(""+read_ret+", "+(rOffset)+","+(rBuff.length-rOffset));
					if(read_ret<=0)break;
					// The frame start is searched only in the first chunk read; bytes before the
					// first 0xc2 are skipped, and if none is found the frame is assumed to begin
					// at offset 0.
					if(rOffset==0){
						for(int k1=0;k1<read_ret;k1++){
							if((rBuff[k1]&0xff)==0xc2){
								head_offset=k1;
								break;
							}
						}
					}
					BytesImpl.DebugHex("", rBuff, rOffset, read_ret);
					rOffset+=read_ret;
					BytesImpl.DebugHex("", rBuff, 0, rOffset);
					
					// Eight bytes cover the header up to and including the two length bytes at
					// offsets 6 and 7.
					if(rOffset-head_offset>=8){
						int tlength=(((int)rBuff[head_offset+6])&0xff)<<8;
						tlength+=((int)rBuff[head_offset+7])&0xff;
						// A length above the 1024-byte buffer, or zero, cannot form a frame here,
						// so the reply is rejected at once.
						if(tlength>1024 || tlength<=0){
							Log.i(TAG, "recvCmdData length err."+tlength);
							return null;
						}
						// Example: header at offset 0 with length bytes 0x00 0x04 needs 12 bytes
						// in all; the payload is the 3 bytes at offsets 8 to 10 and the check byte
						// sits at offset 11.
						if(tlength+8+head_offset==rOffset){
							Log.i(TAG, "recvCmdData ok");
							byte[] recvdat=new byte[tlength-1];
							System.arraycopy(rBuff, head_offset+8, recvdat, 0, recvdat.length);
							BytesImpl.DebugHex(" recvdat ", recvdat, 0, recvdat.length);
							
							
							int BccCheck = (rBuff[head_offset+8+recvdat.length])&0xff;
							
							int Bcc = 0;
							for(int i=0;i<recvdat.length;i++){
								int TxCh =recvdat[i]&0xff;
								Bcc=Bcc+(TxCh&0xff);
							}
							Bcc=(~((int)Bcc)+1) & 0xff;
							
							Log.i(TAG, "recvCmdData bcc:"+Bcc+","+BccCheck);
							if(BccCheck!=Bcc){
								Log.i(TAG, "recvCmdData bcc err.");
								recvdat=null;
							}
							
							return recvdat;
							
						}
						// Once more bytes than one frame have arrived, an exact match can no
						// longer occur, so the reply is dropped instead of waiting out the
						// timeout.
						if(rOffset>tlength+8+head_offset){
							Log.i(TAG, "recvCmdData data err.");
							return null;
						}
					}
				}else{
					// The timeout and cancel checks run only when no bytes are waiting, so a peer
					// that keeps sending keeps the loop alive.
					if(timeoutS>0 && (System.currentTimeMillis()-startTime)>(timeoutS*1000)){
						Log.i(TAG, "recvCmdData timeout");
						return null;
					}
					// CannelOp zeroes lastReqDat[1]; seeing it here abandons the wait.
					if(lastReqDat[1]==0){
						Log.i(TAG, "recvCmdData cannel");
						return null;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.i(TAG, "recvCmdData Exception");
		}
		return null;
	}
	
	/**
	 * Reads one reply within 5 seconds and requires exactly three bytes: the echoed type, the
	 * echoed sub-command and a status. A wrong size or echo returns false; because the status path
	 * still calls Errlog, getLastErrorMsg can hold an error after a true result.
	 */
	private boolean recvCmdAckData(int cmdType,int cmdFlag){
		byte[] data=recvCmdData(5);
		if(data==null || data.length!=3){
			Errlog("cmd ack err!");
			return false;
		}
		
		if( ((data[0]&0xff)!=cmdType) || ((data[1]&0xff)!=cmdFlag)){
			Errlog("cmd ack head err!");
			return false;
		}
		// a return code other than ACK is only logged
		if( (data[2]&0xff)!=0xfa){
			Errlog("cmd ack retcode err!");
		}
		return true;
	}

	/**
	 * Returns -1 when not linked, -2 when sending fails and -3 when no valid frame arrives within
	 * timeouts+5 seconds; any valid reply counts as success, since its content is not examined.
	 * Payload byte 2 stays 0 and byte 3 repeats the timeout.
	 */
	public int ICPownOn(int timeouts){
		if(oss==null)return -1;
		byte[] cmdData=new byte[4];
		cmdData[0]=0x04;cmdData[1]=(byte) 0x01;
		cmdData[3]=(byte) (timeouts&0xff);
		if(sendCmdData(cmdData, timeouts)==false)return -2;
		byte[] data=recvCmdData(timeouts+5);
		if(data==null){
			return -3;
		}
		return 0;
	}
	
	/**
	 * Results of card, track, PIN, version and terminal-ID reads; they are written only by the
	 * methods that parse them, and several keep an earlier value when a call fails before its
	 * parse step.
	 */
	private String CardNoStr="";
	private String PinStr="";
	private String Trk2Str="";
	private String Trk3Str="";
	private byte[] EncTrkDats=null;
	private byte[] PinEncDats=null;
	private int ICMagMode=0;
	
	/**
	 * Key code from the last MShowCtrl, or -1 when none is pending.
	 */
	private int KeyVal=0;
	
	private String VersionStr="";
	private String TermIdStr="";
	
	
	public String getVersionString(){
		return VersionStr;
	}
	public String getTermIdString(){
		return TermIdStr;
	}
	public String getCardNoString(){
		return CardNoStr;
	}
	public byte[] getEncTrkDat(){
		return EncTrkDats;
	}
	public byte[] getEncPinDat(){
		return PinEncDats;
	}
	public String getPinString(){
		return PinStr;
	}
	public String getTrk2String(){
		return Trk2Str;
	}
	public String getTrk3String(){
		return Trk3Str;
	}
	public int GetICMagMode(){
		return ICMagMode;
	}
	/**
	 * Read-once: the pending key is handed out and replaced by -1, so a second call returns -1
	 * until MShowCtrl stores a new key.
	 */
	public int getKeyVal(){
		int retKeyVal=KeyVal;
		KeyVal = -1;
		return retKeyVal;
	}
	
	/**
	 * Expects reply type 0x02, sub-command 0x01 and status 0, then three strings, each preceded by
	 * a one-byte length; the three decoded strings are joined into VersionStr with no separator.
	 * Any malformed field fails the call and leaves VersionStr unchanged.
	 */
	public boolean GetVersion(){
		if (oss == null){
			Errlog("device not ready!");
			return false;
		}
		int timeouts=3;
		byte[] cmdData=new byte[0];
		if(sendCmdData(cmdData, timeouts)==false){
			Errlog("send cmd data err!");
			return false;
		}
		
		byte[] data=recvCmdData(5);
		if(data==null){
			Errlog("recv cmd data err!");
			return false;
		}
		int offset=0;
		if(data[0]!=0x02 || data[1]!=0x01){
			Errlog("cmd head err!");
			return false;
		}
		offset+=2;
		if(data.length<3){
			Errlog("cmd data rlen err!["+data.length+"]");
			return false;
		}
		int retCode=data[offset++]&0xff;
		if(retCode!=0){
			Errlog("cmd retcode err!["+retCode+"]");
			return false;
		}

		if(!inBounds(data,offset,1)){
			Errlog("cmd data err!");
			return false;
		}
		// The length is read as a signed byte, so a stated length above 127 becomes negative and
		// is rejected by the <= 0 test; the bounds check adds 1 so the next field's length byte
		// must also be present.
		int osverLen=data[offset++];
		if((osverLen<=0) || osverLen>128 || !inBounds(data,offset,osverLen+1)){
			Errlog("cmd data err!");
			return false;
		}
		String OSVer=Byte2String(data,offset,osverLen);
		offset+=osverLen;

		int ostimelen=data[offset++];
		if((ostimelen<=0) || ostimelen>128 || !inBounds(data,offset,ostimelen+1)){
			Errlog("cmd data err!");
			return false;
		}
		String OSTime=Byte2String(data,offset,ostimelen);
		offset+=ostimelen;

		// No field follows the last string, so its bounds check needs no extra byte.
		int osnameLen=data[offset++];
		if((ostimelen<=0) || ostimelen>128 || !inBounds(data,offset,osnameLen)){
			Errlog("cmd data err!");
			return false;
		}
		String OSName=Byte2String(data,offset,osnameLen);
		offset+=osnameLen;

		VersionStr=""+OSVer+""+OSTime+""+OSName;
		return true;
	}

	/**
	 * The reply must be type 0x02, sub-command 0x02, status 0, then a length of 1 to 63 and that
	 * many bytes, stored as uppercase hex: bytes 0x12 0xab give "12AB".
	 */
	public boolean GetTermId(){
		if (oss == null){
			Errlog("device not ready!");
			return false;
		}
		int timeouts=3;
		byte[] cmdData=new byte[0];
		if(sendCmdData(cmdData, timeouts)==false){
			Errlog("send cmd data err!");
			return false;
		}
		
		byte[] data=recvCmdData(5);
		if(data==null){
			Errlog("recv cmd data err!");
			return false;
		}
		int offset=0;
		if(data[0]!=0x02 || data[1]!=0x02){
			Errlog("cmd head err!");
			return false;
		}
		offset+=2;
		if(data.length<3){
			Errlog("cmd data rlen err!["+data.length+"]");
			return false;
		}
		int retCode=data[offset++]&0xff;
		if(retCode!=0){
			Errlog("cmd retcode err!["+retCode+"]");
			return false;
		}
		if(!inBounds(data,offset,1)){
			Errlog("cmd data err!");
			return false;
		}
		int osverLen=data[offset++];
		if((osverLen<=0) || osverLen>=64 || !inBounds(data,offset,osverLen)){
			Errlog("cmd data err!");
			return false;
		}
		TermIdStr=Byte2HexString(data,offset,osverLen);
		offset+=osverLen;
		return true;
	}
	
	public boolean isLinked() {
		if ( oss == null){
			return false;
		}
		return true;
	}
	
	
	//***************************************************** 刷卡操作
	// 刷卡
	public boolean InputMag(int cflag, int timeouts){
		// Waits for the acknowledgement 0x03/0x01, then up to timeouts+5 seconds for the final
		// reply; on status 0 the card number, 1 to 31 bytes after its length byte, is decoded into
		// CardNoStr.
		if (oss == null){
			Errlog("device not ready!");
			return false;
		}
		byte[] cmdData=new byte[0];
		if(sendCmdData(cmdData, timeouts)==false){
			Errlog("send cmd data err!");
			return false;
		}
		
		if(recvCmdAckData(0x03,0x01)==false)return false;

		byte[] data=recvCmdData(timeouts+5);
		if(data==null){
			Errlog("recv cmd data err!");
			return false;
		}
		int offset=0;
		if(data[0]!=0x03 || data[1]!=0x01){
			Errlog("cmd head err!");
			return false;
		}
		offset+=2;
		if(data.length<3){
			Errlog("cmd data rlen err!["+data.length+"]");
			return false;
		}
		int retCode=data[offset++]&0xff;
		if(retCode!=0){
			Errlog("cmd retcode err!["+retCode+"]");
			return false;
		}
		if(!inBounds(data,offset,1)){
			Errlog("cmd data err!");
			return false;
		}
		int cardLen=data[offset++];
		if((cardLen<=0) || cardLen>=32 || !inBounds(data,offset,cardLen)){
			Errlog("cmd data err!");
			return false;
		}
		CardNoStr=Byte2String(data,offset,cardLen);
		offset+=cardLen;
		return true;
	}

	//刷卡控制 true, 正常返回， false，错误
	public boolean InputMagCtrl(int enctype,int cflag,int timeouts){
		// Cleared first so a failed call never leaves an earlier encrypted block behind. Both the
		// acknowledgement and the final reply must echo enctype as their sub-command, and enctype
		// also selects which layout follows the status byte.
		EncTrkDats=null;
		if((enctype!=2) && (enctype!=3)){
			Errlog("");
			return false;
		}
		if (oss == null){
			Errlog("device not ready!");
			return false;
		}
		byte[] cmdData=new byte[0];
		if(sendCmdData(cmdData, timeouts)==false){
			Errlog("send cmd data err!");
			return false;
		}
		
		if(recvCmdAckData(0x03,enctype)==false)return false;

		byte[] data=recvCmdData(timeouts+5);
		if(data==null){
			Errlog("recv cmd data err!");
			return false;
		}
		int offset=0;
		if(data[0]!=0x03 || (data[1]&0xff)!=enctype){
			Errlog("cmd head err!");
			return false;
		}
		offset+=2;
		if(data.length<3){
			Errlog("cmd data rlen err!["+data.length+"]");
			return false;
		}
		int retCode=data[offset++]&0xff;
		if(retCode!=0){
			Errlog("cmd retcode err!["+retCode+"]");
			return false;
		}
		if(3==enctype){
			//2 trak
			Trk2Str="";
			Trk3Str="";
			if(!inBounds(data,offset,2)){
				Errlog("cmd data err!");
				return false;
			}
			// Track lengths count digits and are read unsigned; each track follows as packed BCD
			// in ceil(n/2) bytes.
			int trk2=data[offset++]&0xff;
			int trk3=data[offset++]&0xff;
			// Example: a track 2 of 37 digits takes 19 bytes, which render as 38 hex characters;
			// the substring keeps the first 37 and drops the padding nibble.
			if(trk2>0){
				int bcdlen=0;
				if((trk2%2)!=0)bcdlen=(trk2+1)/2;
				else bcdlen=trk2/2;
				if(!inBounds(data,offset,bcdlen)){
					Errlog("cmd data err!");
					return false;
				}
				String trk2str=null;
				trk2str=Byte2HexString(data, offset, bcdlen);
				offset+=bcdlen;
				Trk2Str=trk2str.substring(0, trk2);
			}
			if(trk3>0){
				int bcdlen=0;
				if((trk3%2)!=0)bcdlen=(trk3+1)/2;
				else bcdlen=trk3/2;
				if(!inBounds(data,offset,bcdlen)){
					Errlog("cmd data err!");
					return false;
				}
				String trk3str=null;
				trk3str=Byte2HexString(data, offset, bcdlen);
				offset+=bcdlen;
				Trk3Str=trk3str.substring(0, trk3);
			}
			return true;
		}
		
		if(!inBounds(data,offset,1)){
			Errlog("cmd data err!");
			return false;
		}
		// Encrypted layout: a signed length byte, so only 1 to 127 pass the test, then that many
		// bytes copied into EncTrkDats.
		int encLen=data[offset++];
		if((encLen>0)&&(encLen<256)&&inBounds(data,offset,encLen)){
			EncTrkDats=new byte[encLen];
			System.arraycopy(data, offset, EncTrkDats, 0, EncTrkDats.length);
			offset+=EncTrkDats.length;
		}else{
			Errlog("cmd data err!");
			return false;
		}
		return true;
	}

	//取消自己主动上送的刷卡操作，无论是ctrl还是需要挂起时，取消ack响应错误
	public boolean InputMagCannel(){
		// Sends type 0x03 with sub-command 0, so lastReqDat keeps the swipe request being
		// cancelled. Any valid frame within 5 seconds counts as success; its content is not
		// checked.
		if (oss == null){
			Errlog("device not ready!");
			return false;
		}
		byte[] cmdData=new byte[2];
		cmdData[0]=0x03;
		int timeouts=3;
		if(sendCmdData(cmdData, timeouts)==false){
			Errlog("send cmd data err!");
			return false;
		}
		
		byte[] data=recvCmdData(5);
		if(data==null){
			Errlog("recv cmd data err!");
			return false;
		}		
		return true;
	}

	//输入密码 true, 正常返回， false，错误
	public boolean InputPasswd(int keyInd,int min,int max,int timeouts){
		// Waits for the acknowledgement 0x05/0x01, then up to timeouts+5 seconds for the final
		// reply. The PIN length byte must lie between 0 and max and fit in the reply; 0 sets
		// PinStr to an empty string and still succeeds.
		if (oss == null){
			Errlog("device not ready!");
			return false;
		}
		byte[] cmdData=new byte[0];
		if(sendCmdData(cmdData, timeouts)==false){
			Errlog("send cmd data err!");
			return false;
		}
		
		if(recvCmdAckData(0x05,0x01)==false)return false;

		byte[] data=recvCmdData(timeouts+5);
		if(data==null){
			Errlog("recv cmd data err!");
			return false;
		}
		int offset=0;
		if(data[0]!=0x05 || (data[1]&0xff)!=0x01){
			Errlog("cmd head err!");
			return false;
		}
		offset+=2;
		if(data.length<3){
			Errlog("cmd data rlen err!["+data.length+"]");
			return false;
		}
		int retCode=data[offset++]&0xff;
		if(retCode!=0){
			Errlog("cmd retcode err!["+retCode+"]");
			return false;
		}
		if(!inBounds(data,offset,1)){
			Errlog("cmd data err!");
			return false;
		}
		int pinlen=data[offset++];
		if((pinlen<0)||pinlen>max||!inBounds(data,offset,pinlen)){
			Errlog("cmd data err!");
			return false;
		}
		if(pinlen==0){
			PinStr="";
			return true;
		}
		PinStr=Byte2String(data,offset,pinlen);
		offset+=pinlen;
		return true;
	}

	//输入支付密码 true, 正常返回， false，错误
	public boolean InputPayPasswd(int keyInd,int min,int max,String pan,String amount,int timeouts){
		// Request layout, 21 bytes: 0x05, 0x02, keyInd, min, max, an 8-byte PAN block and an
		// 8-byte amount block. PinEncDats is cleared first so a failure leaves it null.
		PinEncDats=null;
		byte[] cmdbuffer=new byte[21];
		byte[] pan_temp=new byte[8];
		byte[] amount_temp=new byte[8];
		// A PAN longer than 13 characters contributes the 12 characters before its last one; a
		// shorter or null PAN leaves the block as eight zero bytes. Example: a 19-digit PAN gives
		// substring(6, 18), packed into 6 bytes, then front-padded with two 0x00 bytes to 8.
		if(pan!=null && pan.length()>13){
			pan_temp=toBcdBytes(pan.substring(pan.length()-13, pan.length()-1));
			pan_temp=fillbytes(pan_temp,(byte)0x00,8,true);
		}
		if(pan_temp==null){
			Errlog("");
			return false;
		}
		// The amount is digits only, with no decimal point; an odd count gets a leading 0 so
		// packing sees whole pairs, and characters that are not hex digits make hex2byte throw
		// NumberFormatException. A null or empty amount leaves eight zero bytes.
		if(amount!=null && amount.length()>0){
			if(amount.indexOf(".")>=0){ 
				Errlog("");
				return false;
			}else{
				if((amount.length()%2)!=0) amount_temp=toBcdBytes("0"+amount);
				else amount_temp=toBcdBytes(amount);
			}
			if(amount_temp==null){
				Errlog("");
				return false;
			}
			amount_temp=fillbytes(amount_temp,(byte)0x00,8,true);
			// After front-padding, the first byte is overwritten with 0x01: "1234" packs to 12 34,
			// pads to 00 00 00 00 00 00 12 34, and is sent as 01 00 00 00 00 00 12 34.
			amount_temp[0]=0x01;
		}
		cmdbuffer[0]=0x05;
		cmdbuffer[1]=0x02;
		cmdbuffer[2]=(byte) (keyInd&0xff);
		cmdbuffer[3]=(byte) (min&0xff);
		cmdbuffer[4]=(byte) (max&0xff);
		System.arraycopy(pan_temp, 0, cmdbuffer, 5, pan_temp.length);
		System.arraycopy(amount_temp, 0, cmdbuffer, 5+pan_temp.length, amount_temp.length);
		if (oss == null){
			Errlog("device not ready!");
			return false;
		}
		byte[] cmdData=cmdbuffer;
		if(sendCmdData(cmdData, timeouts)==false){
			Errlog("send cmd data err!");
			return false;
		}
		if(recvCmdAckData(0x05,0x02)==false)return false;
		byte[] data=recvCmdData(timeouts+5);
		if(data==null){
			Errlog("recv cmd data err!");
			return false;
		}
		int offset=0;
		if(data[0]!=0x05 || (data[1]&0xff)!=0x02){
			Errlog("cmd head err!");
			return false;
		}
		offset+=2;
		if(data.length<3){
			Errlog("cmd data rlen err!["+data.length+"]");
			return false;
		}
		int retCode=data[offset++]&0xff;
		if(retCode!=0){
			Errlog("cmd retcode err!["+retCode+"]");
			return false;
		}
		if(!inBounds(data,offset,1)){
			Errlog("cmd data err!");
			return false;
		}
		// Encrypted PIN block of 0 to 64 bytes; a zero length is success with PinEncDats left
		// null.
		int pinlen=data[offset++];
		if((pinlen<0)||pinlen>64||!inBounds(data,offset,pinlen)){
			Errlog("cmd data err!");
			return false;
		}
		if(pinlen==0){
			PinEncDats=null;
			return true;
		}
		PinEncDats=new byte[pinlen];
		System.arraycopy(data, offset, PinEncDats, 0, PinEncDats.length);
		offset+=pinlen;
		return true;
	}

	//显示初始化
	public boolean MShowInit(){
		// Waits only timeouts+2 seconds, 5 in total, for a reply of type 0x22, sub-command 0x01
		// and status 0; no acknowledgement precedes it.
		if (oss == null){
			Errlog("device not ready!");
			return false;
		}
		byte[] cmdData=new byte[0];int timeouts=3;
		if(sendCmdData(cmdData, timeouts)==false){
			Errlog("send cmd data err!");
			return false;
		}
		
		byte[] data=recvCmdData(timeouts+2);
		if(data==null){
			Errlog("recv cmd data err!");
			return false;
		}
		int offset=0;
		if(data[0]!=0x22 || data[1]!=0x01){
			Errlog("cmd head err!");
			return false;
		}
		offset+=2;
		if(data.length<3){
			Errlog("cmd data rlen err!["+data.length+"]");
			return false;
		}
		int retCode=data[offset++]&0xff;
		if(retCode!=0){
			Errlog("cmd retcode err!["+retCode+"]");
			return false;
		}
		return true;
	}

	//显示信息，并立即返回 true, 正常返回， false，错误
	public boolean MShow(String msg,int timeouts){
		// Payload: 0x22, 0x02, byte count of the message, message bytes. The terminal acknowledges
		// with 0x22/0x02 and then sends a final reply with status 0; no key comes back, unlike
		// MShowCtrl.
		byte[] msgbyts = null;
		try {
			msgbyts = msg.getBytes("");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			Errlog("");
			return false;
		}
		byte[] cmdbuffer=new byte[3+msgbyts.length];
		cmdbuffer[0]=0x22;
		cmdbuffer[1]=0x02;
		cmdbuffer[2]=(byte) (msgbyts.length&0xff);
		System.arraycopy(msgbyts, 0, cmdbuffer, 3, msgbyts.length);
		if (oss == null){
			Errlog("device not ready!");
			return false;
		}
		if(sendCmdData(cmdbuffer, timeouts)==false){
			Errlog("send cmd data err!");
			return false;
		}
		if(recvCmdAckData(0x22,0x02)==false)return false;
		byte[] data=recvCmdData(timeouts+5);
		if(data==null){
			Errlog("recv cmd data err!");
			return false;
		}
		int offset=0;
		if(data[0]!=0x22 || data[1]!=0x02){
			Errlog("cmd head err!");
			return false;
		}
		offset+=2;
		if(data.length<3){
			Errlog("cmd data rlen err!["+data.length+"]");
			return false;
		}
		int retCode=data[offset++]&0xff;
		if(retCode!=0){
			Errlog("cmd retcode err!["+retCode+"]");
			return false;
		}
		return true;
	}

	//显示信息，并等待 true, 正常返回， false，错误
	public boolean MShowCtrl(String msg,int timeouts){
		// KeyVal is reset to -1 first so any failure leaves no stale key for getKeyVal. Same
		// exchange as MShow with sub-command 0x03, but the final reply carries one more byte, the
		// key code, stored as a signed byte.
		KeyVal=-1;
		byte[] msgbyts = null;
		try {
			msgbyts = msg.getBytes("");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			Errlog("");
			return false;
		}
		byte[] cmdbuffer=new byte[3+msgbyts.length];
		cmdbuffer[0]=0x22;
		cmdbuffer[1]=0x03;
		cmdbuffer[2]=(byte) (msgbyts.length&0xff);
		System.arraycopy(msgbyts, 0, cmdbuffer, 3, msgbyts.length);
		if (oss == null){
			Errlog("device not ready!");
			return false;
		}
		if(sendCmdData(cmdbuffer, timeouts)==false){
			Errlog("send cmd data err!");
			return false;
		}
		
		if(recvCmdAckData(0x22,0x03)==false)return false;
		byte[] data=recvCmdData(timeouts+5);
		//*************已*****发*****送*******
		if(data==null){
			Errlog("recv cmd data err!");
			return false;
		}
		int offset=0;
		if(data[0]!=0x22 || data[1]!=0x03){
			Errlog("cmd head err!");
			return false;
		}
		offset+=2;
		if(data.length<3){
			Errlog("cmd data rlen err!["+data.length+"]");
			return false;
		}
		int retCode=data[offset++]&0xff;
		if(retCode!=0){
			Errlog("cmd retcode err!["+retCode+"]");
			return false;
		}
		if(!inBounds(data,offset,1)){
			Errlog("cmd data err!");
			return false;
		}
		KeyVal=data[offset++];
		return true;

	}

	public boolean MShowUpdate(String cent_msg,String scrro_msg,String datatime_msg){
		byte[] msgbyts1 = null;
		byte[] msgbyts2 = null;
		byte[] msgbyts3 = null;
		try {
			// A null or empty string is sent as a zero length byte with no text.
			if(cent_msg!=null && cent_msg.length()>0)msgbyts1 = cent_msg.getBytes("");
			if(scrro_msg!=null && scrro_msg.length()>0)msgbyts2 = scrro_msg.getBytes("");
			if(datatime_msg!=null && datatime_msg.length()>0)msgbyts3 = datatime_msg.getBytes("");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			Errlog("");
			return false;
		}
		// Six fixed bytes: type, sub-command, body length and one length byte for each of the
		// three strings. The body length excludes the first three bytes, and the limit keeps it
		// within one byte; strings of 4, 0 and 5 bytes give reqlen 15 and a body length of 12.
		int reqlen=0;
		reqlen+=6;
		if(msgbyts1!=null)reqlen+=msgbyts1.length;
		if(msgbyts2!=null)reqlen+=msgbyts2.length;
		if(msgbyts3!=null)reqlen+=msgbyts3.length;
		if(reqlen>(255+3)){
			Errlog("显示信息过长:"+(reqlen-3));
			return false;
		}
		int offset=0;
		byte[] cmdbuffer=new byte[reqlen];
		cmdbuffer[offset++]=0x22;
		cmdbuffer[offset++]=0x04;
		cmdbuffer[offset++]=(byte) (reqlen-3);
		if(msgbyts1!=null){
			cmdbuffer[offset++]=(byte) (msgbyts1.length&0xff);
			System.arraycopy(msgbyts1, 0, cmdbuffer, offset, msgbyts1.length);
			offset+=msgbyts1.length;
		}else cmdbuffer[offset++]=0x00;
		if(msgbyts2!=null){
			cmdbuffer[offset++]=(byte) (msgbyts2.length&0xff);
			System.arraycopy(msgbyts2, 0, cmdbuffer, offset, msgbyts2.length);
			offset+=msgbyts2.length;
		}else cmdbuffer[offset++]=0x00;
		if(msgbyts3!=null){
			cmdbuffer[offset++]=(byte) (msgbyts3.length&0xff);
			System.arraycopy(msgbyts3, 0, cmdbuffer, offset, msgbyts3.length);
			offset+=msgbyts3.length;
		}else cmdbuffer[offset++]=0x00;
		
		if (oss == null){
			Errlog("device not ready!");
			return false;
		}
		byte[] cmdData=cmdbuffer;
		int timeouts=3;
		if(sendCmdData(cmdData, timeouts)==false){
			Errlog("send cmd data err!");
			return false;
		}
		
		timeouts=5;
		// No acknowledgement here; the single reply must be type 0x22, sub-command 0x04 and status
		// 0, within 5 seconds.
		byte[] data=recvCmdData(timeouts);
		if(data==null){
			Errlog("recv cmd data err!");
			return false;
		}
		offset=0;
		if(data[0]!=0x22 || data[1]!=0x04){
			Errlog("cmd head err!");
			return false;
		}
		offset+=2;
		if(data.length<3){
			Errlog("cmd data rlen err!["+data.length+"]");
			return false;
		}
		int retCode=data[offset++]&0xff;
		if(retCode!=0){
			Errlog("cmd retcode err!["+retCode+"]");
			return false;
		}
		return true;
	}

	
	//************************************************************************************************************
	public boolean WorkKeyUpdate(int keyInd, int keyType, byte[] key,byte[] checkval){
		// The key must be 8 or 16 bytes and the check value 4. Layout: 0x39, 0x01, body length,
		// keyInd, keyType, key length, key, check value; a 16-byte key gives reqlen 26 and body
		// length 23. The reply must echo 0x39/0x01 with status 0.
		if((key==null)||((key.length!=8)&&(key.length!=16))){
			Errlog("key length err");
			return false;
		}
		if(checkval==null || checkval.length!=4){
			Errlog("key length err");
			return false;
		}
		int reqlen=0;
		reqlen+=6;
		reqlen+=key.length;
		reqlen+=checkval.length;
		
		int offset=0;
		byte[] cmdbuffer=new byte[reqlen];
		cmdbuffer[offset++]=0x39;
		cmdbuffer[offset++]=0x01;
		cmdbuffer[offset++]=(byte) (reqlen-3);
		cmdbuffer[offset++]=(byte) (keyInd&0xff);
		cmdbuffer[offset++]=(byte) (keyType&0xff);
		cmdbuffer[offset++]=(byte) (key.length&0xff);
		System.arraycopy(key, 0, cmdbuffer, offset, key.length);
		offset+=key.length;
		System.arraycopy(checkval, 0, cmdbuffer, offset, checkval.length);
		offset+=checkval.length;
		
		if (oss == null){
			Errlog("device not ready!");
			return false;
		}
		byte[] cmdData=cmdbuffer;
		int timeouts=3;
		if(sendCmdData(cmdData, timeouts)==false){
			Errlog("send cmd data err!");
			return false;
		}
		
		timeouts=5;
		byte[] data=recvCmdData(timeouts);
		if(data==null){
			Errlog("recv cmd data err!");
			return false;
		}
		offset=0;
		if(data[0]!=0x39 || data[1]!=0x01){
			Errlog("cmd head err!");
			return false;
		}
		offset+=2;
		if(data.length<3){
			Errlog("cmd data rlen err!["+data.length+"]");
			return false;
		}
		int retCode=data[offset++]&0xff;
		if(retCode!=0){
			Errlog("cmd retcode err!["+retCode+"]");
			return false;
		}
		return true;
	}

	/**
	 * Layout: 0x00, 0x01, body length, keyInd, key length, key, 4-byte check value, one field
	 * fewer than WorkKeyUpdate; an 8-byte key gives reqlen 17 and body length 14. Readiness is
	 * checked here before the arguments.
	 */
	public boolean MKeyUpdate(int keyInd, byte[] key,byte[] checkval){
		// 主密钥更新,  true, 正常返回， false，错误
		if(oss == null){
			Errlog("device not ready!");
			return false;
		}
		if((key==null)||((key.length!=8)&&(key.length!=16))){
			Errlog("key length err");
			return false;
		}
		if(checkval==null || checkval.length!=4){
			Errlog("checkval length err");
			return false;
		}
		int reqlen=0;
		reqlen+=5;
		reqlen+=key.length;
		reqlen+=checkval.length;
		
		int offset=0;
		byte[] cmdbuffer=new byte[reqlen];
		cmdbuffer[offset++]=0x00;
		cmdbuffer[offset++]=0x01;
		cmdbuffer[offset++]=(byte) (reqlen-3);
		cmdbuffer[offset++]=(byte) (keyInd&0xff);
		cmdbuffer[offset++]=(byte) (key.length&0xff);
		System.arraycopy(key, 0, cmdbuffer, offset, key.length);
		offset+=key.length;
		System.arraycopy(checkval, 0, cmdbuffer, offset, checkval.length);
		offset+=checkval.length;
		
		byte[] cmdData=cmdbuffer;
		int timeouts=3;
		if(sendCmdData(cmdData, timeouts)==false){
			Errlog("send cmd data err!");
			return false;
		}
		
		timeouts=5;
		byte[] data=recvCmdData(timeouts);
		if(data==null){
			Errlog("recv cmd data err!");
			return false;
		}
		offset=0;
		if(data[0]!=0x00 || data[1]!=0x01){
			Errlog("cmd head err!");
			return false;
		}
		offset+=2;
		if(data.length<3){
			Errlog("cmd data rlen err!["+data.length+"]");
			return false;
		}
		int retCode=data[offset++]&0xff;
		if(retCode!=0){
			Errlog("cmd retcode err!["+retCode+"]");
			return false;
		}
		return true;
	}
	
	/**
	 * The terminal ID must be 8 to 16 characters; it is packed two characters per byte and
	 * right-padded with 0xff to 8 bytes, so "1234567890" becomes 5 bytes followed by three 0xff.
	 * Payload is 0x00, 0x02, byte count, bytes; the reply must echo 0x00/0x02 with status 0.
	 */
	public boolean WriteTermId(String termId){
		if((termId==null)||(termId.length()<8)||(termId.length()>16)){
			Errlog("");
			return false;
		}
		byte[] termIdbytes=null;
		if((termId.length()%2)!=0) termIdbytes=toBcdBytes(termId+"");
		else termIdbytes=toBcdBytes(termId);
		if(termIdbytes==null){
			Errlog("");
			return false;
		}
		termIdbytes=fillbytes(termIdbytes,(byte)0xff,8,false);
		
		int reqlen=0;
		reqlen+=3+termIdbytes.length;
		
		int offset=0;
		byte[] cmdbuffer=new byte[reqlen];
		cmdbuffer[offset++]=0x00;
		cmdbuffer[offset++]=0x02;
		cmdbuffer[offset++]=(byte) (termIdbytes.length&0xff);
		System.arraycopy(termIdbytes, 0, cmdbuffer, offset, termIdbytes.length);
		offset+=termIdbytes.length;
		
		if (oss == null){
			Errlog("device not ready!");
			return false;
		}
		byte[] cmdData=cmdbuffer;
		int timeouts=3;
		if(sendCmdData(cmdData, timeouts)==false){
			Errlog("send cmd data err!");
			return false;
		}
		
		timeouts=5;
		byte[] data=recvCmdData(timeouts);
		//*************已*****发*****送*******
		if(data==null){
			Errlog("recv cmd data err!");
			return false;
		}
		offset=0;
		if(data[0]!=0x00 || data[1]!=0x02){
			Errlog("cmd head err!");
			return false;
		}
		offset+=2;
		if(data.length<3){
			Errlog("cmd data rlen err!["+data.length+"]");
			return false;
		}
		int retCode=data[offset++]&0xff;
		if(retCode!=0){
			Errlog("cmd retcode err!["+retCode+"]");
			return false;
		}
		return true;
	}
	/**
	 * Payload 0x00, 0x03 with no parameters; waits for the acknowledgement, then up to timeouts+5
	 * seconds for the final reply with status 0.
	 */
	public boolean InputWTermId(int timeouts){
		/*终端号写入控制,  true, 正常返回， false，错误*/
		if(oss == null){
			Errlog("device not ready!");
			return false;
		}
		int offset=0;
		byte[] cmdbuffer=new byte[2];
		cmdbuffer[offset++]=0x00;
		cmdbuffer[offset++]=0x03;
		byte[] cmdData=cmdbuffer;
		if(sendCmdData(cmdData, timeouts)==false){
			Errlog("send cmd data err!");
			return false;
		}
		
		if(recvCmdAckData(0x00,0x03)==false)return false;
		byte[] data=recvCmdData(timeouts+5);
		if(data==null){
			Errlog("recv cmd data err!");
			return false;
		}
		offset=0;
		if(data[0]!=0x00 || data[1]!=0x03){
			Errlog("cmd head err!");
			return false;
		}
		offset+=2;
		if(data.length<3){
			Errlog("cmd data rlen err!["+data.length+"]");
			return false;
		}
		int retCode=data[offset++]&0xff;
		if(retCode!=0){
			Errlog("cmd retcode err!["+retCode+"]");
			return false;
		}
		return true;
	}

	//true, 正常返回， false，错误
	public boolean Des (int keyInd,int enctype,byte[] data,byte[] result){
		// Payload: 0x40, enctype, keyInd, data length, data; a null data throws before anything is
		// sent. The reply must echo 0x40 and enctype, carry status 0, then an unsigned length byte
		// and that many result bytes, copied into the front of the caller's result array, which
		// must be non-null and at least that long or the call fails after the exchange.
		int reqlen=0;
		reqlen+=4;
		reqlen+=data.length;
		
		int offset=0;
		byte[] cmdbuffer=new byte[reqlen];
		if((enctype!=0x01)&&(enctype!=0x02)){
			Errlog("");
			return false;
		}
		cmdbuffer[offset++]=0x40;
		cmdbuffer[offset++]=(byte) (enctype&0xff);
		cmdbuffer[offset++]=(byte) (keyInd&0xff);
		cmdbuffer[offset++]=(byte) (data.length&0xff);
		System.arraycopy(data, 0, cmdbuffer, offset, data.length);
		offset+=data.length;
		
		if (oss == null){
			Errlog("device not ready!");
			return false;
		}
		byte[] cmdData=cmdbuffer;
		int timeouts=3;
		if(sendCmdData(cmdData, timeouts)==false){
			Errlog("send cmd data err!");
			return false;
		}
		
		timeouts=5;
		byte[] rspdata=recvCmdData(timeouts);
		//*************已*****发*****送*******
		if(rspdata==null){
			Errlog("recv cmd data err!");
			return false;
		}
		offset=0;
		if(rspdata[0]!=0x40 || (rspdata[1]&0xff)!=enctype){
			Errlog("cmd head err!");
			return false;
		}
		offset+=2;
		if(data.length<3 || rspdata.length<3){
			Errlog("cmd data rlen err!["+data.length+"]");
			return false;
		}
		int retCode=rspdata[offset++]&0xff;
		if(retCode!=0){
			Errlog("cmd retcode err!["+retCode+"]");
			return false;
		}
		if(!inBounds(rspdata,offset,1)){
			Errlog("cmd data err!");
			return false;
		}
		int resultLen=rspdata[offset++]&0xff;
		if((resultLen<=0)||(resultLen>256)||!inBounds(rspdata,offset,resultLen)||(result==null)||(resultLen>result.length)){
			Errlog("cmd data err!");
			return false;
		}
		System.arraycopy(rspdata, offset, result, 0, resultLen);
		offset+=resultLen;
		
		return true;
	}
	
	//true, 正常返回， false，错误
	public boolean MAC (int keyInd,int mactype,byte[] data,byte[] result){
		// Same framing as Des under command 0x0d; the reply must hold exactly 8 MAC bytes, copied
		// into result, which must be non-null and at least 8 long.
		int reqlen=0;
		reqlen+=4;
		reqlen+=data.length;
		
		int offset=0;
		byte[] cmdbuffer=new byte[reqlen];
		if((mactype!=0x01)&&(mactype!=0x02)&&(mactype!=0x03)&&(mactype!=0x04)){
			Errlog("");
			return false;
		}
		cmdbuffer[offset++]=0x0d;
		cmdbuffer[offset++]=(byte) (mactype&0xff);
		cmdbuffer[offset++]=(byte) (keyInd&0xff);
		cmdbuffer[offset++]=(byte) (data.length&0xff);
		System.arraycopy(data, 0, cmdbuffer, offset, data.length);
		offset+=data.length;
		
		if (oss == null){
			Errlog("device not ready!");
			return false;
		}
		byte[] cmdData=cmdbuffer;
		int timeouts=3;
		if(sendCmdData(cmdData, timeouts)==false){
			Errlog("send cmd data err!");
			return false;
		}
		
		timeouts=5;
		byte[] rspdata=recvCmdData(timeouts);
		if(rspdata==null){
			Errlog("recv cmd data err!");
			return false;
		}
		offset=0;
		if(rspdata[0]!=0x0d || (rspdata[1]&0xff)!=mactype){
			Errlog("cmd head err!");
			return false;
		}
		offset+=2;
		if(data.length<3 || rspdata.length<3){
			Errlog("cmd data rlen err!["+data.length+"]");
			return false;
		}
		int retCode=rspdata[offset++]&0xff;
		if(retCode!=0){
			Errlog("cmd retcode err!["+retCode+"]");
			return false;
		}
		if(!inBounds(rspdata,offset,1)){
			Errlog("cmd data err!");
			return false;
		}
		int resultLen=rspdata[offset++];
		if(resultLen!=8||!inBounds(rspdata,offset,resultLen)||(result==null)||(resultLen>result.length)){
			Errlog("cmd data err!");
			return false;
		}
		System.arraycopy(rspdata, offset, result, 0, resultLen);
		offset+=resultLen;
		return true;
	}	
	//*************************************************************************************************
	
	//取消上一个主动发送的支付命令，无论是ctrl还是需要挂起时
	public boolean CannelOp(){
		// Sends the remembered command type with sub-command 0 and does not wait for a reply.
		// Clearing lastReqDat[1] only after a successful send makes a recvCmdData still polling
		// return null at its next idle check. Returns false when not linked or when the send
		// fails.
		boolean ret=false;
		if(oss!=null){
			byte[] reqdata=new byte[2];
			reqdata[0]=lastReqDat[0];
			reqdata[1]=0;
			if(sendCmdData(reqdata, 3)){
				lastReqDat[1]=0;
				ret=true;
			}
		}
		return ret;
	}


	/**
	 * The socket is closed here only after UnLinkPay succeeds; UnLinkPay already stops the service
	 * in that case, and stopPayService skips fields that are already null.
	 */
	public boolean CloseSpp(){
		boolean ret=false;
		if(UnLinkPay()){
			stopPayService();
			ret=true;
		}
		return ret;
	}	
	/**
	 * Payload: 0x01, 0x01, flag, byte count of numpwd, numpwd bytes. An acknowledgement is awaited
	 * only when flag is 1; the final reply within timeouts+5 seconds must echo 0x01/0x01 with
	 * status 0.
	 */
	public boolean LinkPay(String numpwd,int timeouts,int flag){
		// 连接，   true, 正常返回， false，错误
		byte[] msgbyts = null;
		try {
			msgbyts = numpwd.getBytes("");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			Errlog("");
			return false;
		}
		int offset=0;
		byte[] cmdbuffer=new byte[4+msgbyts.length];
		cmdbuffer[offset++]=0x01;
		cmdbuffer[offset++]=0x01;
		cmdbuffer[offset++]=(byte) (flag&0xff);
		cmdbuffer[offset++]=(byte) (msgbyts.length&0xff);
		System.arraycopy(msgbyts, 0, cmdbuffer, offset, msgbyts.length);
		offset+=msgbyts.length;
		
		if (oss == null){
			Errlog("device not ready!");
			return false;
		}
		byte[] cmdData=cmdbuffer;
		if(sendCmdData(cmdData, timeouts)==false){
			Errlog("send cmd data err!");
			return false;
		}
		
		if(flag==1){
			if(recvCmdAckData(0x01,0x01)==false)return false;
		}
		
		byte[] data=recvCmdData(timeouts+5);
		if(data==null){
			Errlog("send cmd data err!");
			return false;
		}
		offset=0;
		if(data[0]!=0x01 || data[1]!=0x01){
			Errlog("cmd head err!");
			return false;
		}
		offset+=2;
		if(data.length<3){
			Errlog("cmd data rlen err!["+data.length+"]");
			return false;
		}
		int retCode=data[offset++]&0xff;
		if(retCode!=0){
			Errlog("cmd retcode err!["+retCode+"]");
			return false;
		}
		return true;
	}
	
	/**
	 * Unlike the other replies, this one must carry status 0xfa. The service is stopped on success
	 * and also when no valid frame arrives within 5 seconds, but not on a bad header or status.
	 */
	public boolean UnLinkPay(){
		if (oss == null){
			Errlog("device not ready!");
			return false;
		}
		byte[] cmdData=new byte[0];int timeouts=3;
		if(sendCmdData(cmdData, timeouts)==false){
			Errlog("send cmd data err!");
			return false;
		}
		timeouts=5;
		byte[] data=recvCmdData(timeouts);
		if(data==null){
			stopPayService();
			return false;
		}
		if(data.length<3){
			Errlog("cmd data rlen err!["+data.length+"]");
			return false;
		}
		int offset=0;
		if(data[0]!=0x01 || data[1]!=0x02){
			Errlog("cmd head err!");
			return false;
		}
		offset+=2;
		if(data.length<3){
			Errlog("cmd data rlen err!["+data.length+"]");
			return false;
		}
		int retCode=data[offset++]&0xff;
		if(retCode!=0xfa){
			Errlog("cmd retcode err!["+retCode+"]");
			return false;
		}
		stopPayService();
		return true;
	}
	
	
	//************************************************************************************************************
	private byte[] hex2byte(byte[] b) {
		// Reads pairs of ASCII hex characters, so the bytes of "12AB" become 0x12 0xAB. An odd
		// length throws IllegalArgumentException and a pair that is not hex throws
		// NumberFormatException.
		if ((b.length % 2) != 0)
			throw new IllegalArgumentException("长度不是偶数");
		byte[] b2 = new byte[b.length / 2];
		for (int n = 0; n < b.length; n += 2) {
			String item = new String(b, n, 2);
			b2[n / 2] = (byte) Integer.parseInt(item, 16);
		}
		return b2;
	}

	/**
	 * Copies the range before decoding, so the caller's array is untouched; an
	 * UnsupportedEncodingException is printed and yields an empty string instead of propagating.
	 * An out-of-range index or length throws from System.arraycopy.
	 */
	private String Byte2String(byte[] b,int index,int length){
		byte[] datBytes=new byte[length];
		System.arraycopy(b, index, datBytes, 0, datBytes.length);
		String s = null;
		try {
			s = new String(datBytes, "");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			s="";
		}
		return s;
	}
	
	/**
	 * True when the span from index for length bytes lies inside b; comparing length with
	 * b.length-index avoids the int overflow that index+length could cause. For a 10-byte array,
	 * index 8 with length 2 passes, length 3 fails, and index 10 with length 0 passes.
	 */
	private boolean inBounds(byte[] b,int index,int length){
		return index>=0 && length>=0 && index<=b.length && length<=b.length-index;
	}

	/**
	 * Two uppercase hex digits per byte, with a leading 0 for values below 16, so 0x0a becomes
	 * "0A"; the caller must check bounds first.
	 */
	private String Byte2HexString(byte[] b,int index,int length){
		String stmp = "";
		StringBuffer hs = new StringBuffer();
		for (int n = index; n <index+length; n++) {
			stmp = Integer.toHexString(b[n] & 0xFF);
			if (stmp.length() == 1) hs.append("0");
			hs.append(stmp);
		}
		return hs.toString().toUpperCase();
	}

	/**
	 * Returns null only on the UnsupportedEncodingException path; exceptions from hex2byte reach
	 * the caller.
	 */
	private byte[] toBcdBytes(String sRcv){
		try {
			return hex2byte(sRcv.getBytes(""));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
			return null;
		}
	}
	
	// 以byte形式填充在某n的倍数个字节的后面
	// bits 字节的倍数为1，2，4，8等
	// rflag 是否在前面填充
	private byte[] fillbytes(byte[] bts, byte bt, int bits, boolean rflag) {
		byte[] bRet = null;
		// The pad count is bits minus the remainder: 6 bytes with bits 8 get 2 pad bytes, giving
		// 8, and 12 bytes get 4, giving 16. Input already a multiple is returned as a copy.
		int iLen = bts.length % bits;
		if (iLen == 0 && bits != 1)// 不需要填充
		{
			bRet = new byte[bts.length];
			System.arraycopy(bts, 0, bRet, 0, bts.length);
			return bRet;
		}
		iLen = bits - iLen;
		byte[] bSpace = new byte[iLen];
		bRet = new byte[bts.length + iLen];
		for (int i = 0; i < iLen; i++) {
			bSpace[i] = bt;
		}
		if (rflag) {
			System.arraycopy(bSpace, 0, bRet, 0, bSpace.length);
			System.arraycopy(bts, 0, bRet, bSpace.length, bts.length);
		} else {
			System.arraycopy(bts, 0, bRet, 0, bts.length);
			System.arraycopy(bSpace, 0, bRet, bts.length, bSpace.length);
		}
		return bRet;
	}

	/**
	 * Calls the device's createBond method by reflection; a missing method or failed invocation
	 * throws, and the Boolean result is unboxed.
	 */
	private boolean createBond(Class btClass, BluetoothDevice btDevice)
			throws Exception {
		Method createBondMethod = btClass.getMethod("createBond");
		Boolean returnValue = (Boolean) createBondMethod.invoke(btDevice);
		return returnValue.booleanValue();
	}

	/**
	 * Reflective counterpart of createBond for the device's removeBond method.
	 */
	private boolean removeBond(Class btClass, BluetoothDevice btDevice)
			throws Exception {
		Method removeBondMethod = btClass.getMethod("removeBond");
		Boolean returnValue = (Boolean) removeBondMethod.invoke(btDevice);
		return returnValue.booleanValue();
	}
	
	/**
	 * Returns -4 without an adapter. For an unbonded device any old bond is removed and pairing is
	 * requested, giving 1 when the request is accepted, -1 when refused and -2 on a reflection
	 * error, so a second call is needed after pairing to connect. For a bonded device the RFCOMM
	 * connect blocks, startPayService takes the socket and 0 is returned; an IOException removes
	 * the bond and returns -3.
	 */
	public int ConectSpp(String address){
		BluetoothAdapter btAdapt=null;
		BluetoothDevice btDev=null;
		UUID uuid = null;
		if ( (btAdapt = BluetoothAdapter.getDefaultAdapter()) == null) {
			return -4;
		}
		uuid=UUID.fromString("");
		btDev=btAdapt.getRemoteDevice(address);
		if(btDev.getBondState()!=BluetoothDevice.BOND_BONDED){
			try {
				removeBond(btDev.getClass(), btDev);
				if(createBond(btDev.getClass(), btDev))
					return 1;
				else return -1;
			} catch (Exception e) {
				e.printStackTrace();
				return -2;
			}
		}else if(btDev.getBondState()==BluetoothDevice.BOND_BONDED){
			try {
				BluetoothSocket btSocket=btDev.createRfcommSocketToServiceRecord(uuid);
				btSocket.connect();
				startPayService(btSocket);
				return 0;
			} catch (IOException e) {
				e.printStackTrace();
				try {
					removeBond(btDev.getClass(), btDev);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				return -3;
			}
		}
		return -9;
	}
	
	public boolean PBOCDownloadPar(int type, byte[] tlvdata) {
		int offset=0;
		
		// tlen counts the TLV data plus its own two length bytes and the type byte; a 100-byte TLV
		// gives tlen 103, sent as 0x00 0x67, a data length of 0x00 0x64, and a 107-byte payload.
		int tlen=tlvdata.length;
		tlen+=2;//data.len
		tlen+=1;//type
		
		byte[]reqdata=new byte[7+tlvdata.length];
		reqdata[offset++]=0x24;
		reqdata[offset++]=0x01;
		reqdata[offset++]=(byte) ((tlen&0xff00)>>8);
		reqdata[offset++]=(byte) ((tlen&0xff)>>0);
		reqdata[offset++]=(byte) (type&0xff);
		reqdata[offset++]=(byte) ((tlvdata.length&0xff00)>>8);
		reqdata[offset++]=(byte) ((tlvdata.length&0xff)>>0);
		System.arraycopy(tlvdata, 0, reqdata, offset, tlvdata.length);
		offset+=tlvdata.length;
		
		if (oss == null){
			Errlog("device not ready!");
			return false;
		}
		byte[] cmdData=reqdata;
		int timeouts=3;
		if(sendCmdData(cmdData, timeouts)==false){
			Errlog("send cmd data err!");
			return false;
		}
		
		// No acknowledgement; the reply within 5 seconds must echo 0x24/0x01 with status 0.
		byte[] data=recvCmdData(5);
		if(data==null){
			Errlog("send cmd data err!");
			return false;
		}
		offset=0;
		if(data[0]!=0x24 || data[1]!=0x01){
			Errlog("cmd head err!");
			return false;
		}
		offset+=2;
		if(data.length<3){
			Errlog("cmd data rlen err!["+data.length+"]");
			return false;
		}
		int retCode=data[offset++]&0xff;
		if(retCode!=0){
			Errlog("cmd retcode err!["+retCode+"]");
			return false;
		}
		return true;
	}

	public boolean PBOCBegin(int ictranstype, String amount, int enctype,int timeouts) {
		return false;
	}

	public boolean InputMagOrIC(int ictranstype,int enctype,int timeouts){
		// Same track and encrypted-block parsing as InputMagCtrl, but the acknowledgement and the
		// reply use 0x24/0x02 whatever enctype is.
		EncTrkDats=null;
		if((enctype!=2) && (enctype!=3)){
			Errlog("");
			return false;
		}
		if (oss == null){
			Errlog("device not ready!");
			return false;
		}
		
		byte[] cmdData=new byte[0];
		if(sendCmdData(cmdData, timeouts)==false){
			Errlog("send cmd data err!");
			return false;
		}
		
		if(recvCmdAckData(0x24,0x02)==false)return false;

		byte[] data=recvCmdData(timeouts+5);
		if(data==null){
			Errlog("recv cmd data err!");
			return false;
		}
		int offset=0;
		if(data[0]!=0x24 || (data[1]&0xff)!=0x02){
			Errlog("cmd head err!");
			return false;
		}
		offset+=2;
		if(data.length<3){
			Errlog("cmd data rlen err!["+data.length+"]");
			return false;
		}
		int retCode=data[offset++]&0xff;
		if(retCode!=0){
			Errlog("cmd retcode err!["+retCode+"]");
			return false;
		}
		// The byte after the status is skipped unread; the next one is stored as ICMagMode before
		// the track fields.
		offset++;
		if(!inBounds(data,offset,1)){
			Errlog("cmd data err!");
			return false;
		}
		ICMagMode=data[offset++];
		if(3==enctype){
			//2 trak
			Trk2Str="";
			Trk3Str="";
			if(!inBounds(data,offset,2)){
				Errlog("cmd data err!");
				return false;
			}
			int trk2=data[offset++]&0xff;
			int trk3=data[offset++]&0xff;
			if(trk2>0){
				int bcdlen=0;
				if((trk2%2)!=0)bcdlen=(trk2+1)/2;
				else bcdlen=trk2/2;
				if(!inBounds(data,offset,bcdlen)){
					Errlog("cmd data err!");
					return false;
				}
				String trk2str=null;
				trk2str=Byte2HexString(data, offset, bcdlen);
				offset+=bcdlen;
				Trk2Str=trk2str.substring(0, trk2);
			}
			if(trk3>0){
				int bcdlen=0;
				if((trk3%2)!=0)bcdlen=(trk3+1)/2;
				else bcdlen=trk3/2;
				if(!inBounds(data,offset,bcdlen)){
					Errlog("cmd data err!");
					return false;
				}
				String trk3str=null;
				trk3str=Byte2HexString(data, offset, bcdlen);
				offset+=bcdlen;
				Trk3Str=trk3str.substring(0, trk3);
			}
			
			return true;
		}
		
		if(!inBounds(data,offset,1)){
			Errlog("cmd data err!");
			return false;
		}
		int encLen=data[offset++];
		if((encLen>0)&&(encLen<256)&&inBounds(data,offset,encLen)){
			EncTrkDats=new byte[encLen];
			System.arraycopy(data, offset, EncTrkDats, 0, EncTrkDats.length);
			offset+=EncTrkDats.length;
		}else{
			Errlog("cmd data err!");
			return false;
		}
		return true;
	}

	@Override
	public boolean PBOCGetTags(byte[] taglist){
		return false;
	}

	@Override
	public boolean PBOCProcess(byte[] tlvdata){
		return false;
	}

}
