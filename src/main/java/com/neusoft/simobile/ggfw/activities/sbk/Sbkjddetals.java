/*
 * Turns a pipe-separated card progress record into an SbkjdInfo holding a status message, a time
 * summary and a code. Field 0 is a numeric status that picks the message, field 1 a server
 * message, field 2 a bank code, fields 3 to 7 stage times and field 9 a place to ask. The result
 * object and the time text are instance fields, so a second call on one instance appends to the
 * earlier time text.
 */
package com.neusoft.simobile.ggfw.activities.sbk;

public class Sbkjddetals {
	String dataResult="";
	String bankname="";
	String time="";
	SbkjdInfo SbkjdInfo = new SbkjdInfo();
	
	public SbkjdInfo getsbkjdinfo(String msgStr){
		// split drops trailing empty fields, so a record ending in empty values yields a shorter
		// array and later index reads can throw ArrayIndexOutOfBoundsException.
		String[] arrlist=msgStr.split("\\|");
		// Statuses 0 and 52 are compared as strings; any other non-numeric status makes the
		// parseInt calls below throw NumberFormatException.
		if(arrlist[0].equals("0")){
			dataResult="未办理，请先到参保单位办理信息采集！";
		}else if(arrlist[0].equals("52")){
			bankname="";
				// Field 2 is matched against a fixed list of codes to pick a bank name; empty or
				// undefined gives an unknown label, and any other value is shown as is.
				if(arrlist[2].equals("620528")){
					bankname="邢台银行";
				}else if(arrlist[2].equals("621336")){
					bankname="农业银行";
				}else if(arrlist[2].equals("621422")){
					bankname="沧州银行";
				}else if(arrlist[2].equals("621467")){
					bankname="建设银行";
				}else if(arrlist[2].equals("621700")){
					bankname="建设银行";
				}else if(arrlist[2].equals("621721")){
					bankname="工商银行";
				}else if(arrlist[2].equals("621756")){
					bankname="中国银行";
				}else if(arrlist[2].equals("621770")){
					bankname="中信银行";
				}else if(arrlist[2].equals("621797")){
					bankname="邮政储蓄";
				}else if(arrlist[2].equals("622262")){
					bankname="交通银行";
				}else if(arrlist[2].equals("622499")){
					bankname="河北银行";
				}else if(arrlist[2].equals("622823")){
					bankname="农业银行";
				}else if(arrlist[2].equals("623025")){
					bankname="河北农合";
				}else if(arrlist[2].equals("623060")){
					bankname="承德银行";
				}else if(arrlist[2].equals("623068")){
					bankname="衡水银行";
				}else if(arrlist[2].equals("")||arrlist[2].equals("undefined")){
					bankname="未知";
				}
				else{
					bankname=arrlist[2];
				}				
			dataResult="银行开户信息有错误，请到发卡合作银行就近网点核实信息，核实后到就近社保卡网点进行信息登记！发卡银行为："+bankname;
		}else if(Integer.parseInt(arrlist[0])<60){
			dataResult="正在制卡，请耐心等待";
		}else if(Integer.parseInt(arrlist[0])<70){
			dataResult="准备发卡，请耐心等待";
		}else if(arrlist[1].equals("未发卡或为石家庄区域外社保卡用户。")||arrlist[1].equals("未发卡")||arrlist[1].equals("您还未申办社会保障卡！")){
			dataResult="异地办卡请到"+arrlist[9]+"咨询。";
		}else if(!arrlist[1].equals("")){
			dataResult=arrlist[1];
		}else{
			dataResult="请到"+arrlist[9]+"咨询。";
		}
		
		// Below 62 adds only the import time, and 62 to 69 adds each stage time that is not
		// undefined. 70 or above adds all five stages unless field 3 is empty or undefined. For
		// example, status 65 with fields 3 to 6 set gives four labelled times.
		if(Integer.parseInt(arrlist[0])==0){
			// 未办理时不记录时间
		}else if(Integer.parseInt(arrlist[0])<40){
			if(!arrlist[3].equals("undefined")){
			 time+="导入时间:"+arrlist[3];
			}
		}else if(Integer.parseInt(arrlist[0])<62){
		  if(!arrlist[3].equals("undefined")){
			  time+="导入时间:"+arrlist[3];
		  }
		}else if(Integer.parseInt(arrlist[0])<70){
			if(!arrlist[3].equals("undefined")){
				time+="导入时间:"+arrlist[3];
			}
			if(!arrlist[4].equals("undefined")){
				time+=" 录入时间:"+arrlist[4];
			}
			if(!arrlist[5].equals("undefined")){
				time+=" 审核时间:"+arrlist[5];
			}
			if(!arrlist[6].equals("undefined")){
				time+=" 制卡时间:"+arrlist[6];
			}
		}else if(Integer.parseInt(arrlist[0])>=70){
			if(arrlist[3].equals("")||arrlist[3].equals("undefined")){
				time+="制卡成功。";
			}else{
				time+="导入时间:"+arrlist[3]+" 录入时间:"+arrlist[4]+
				" 审核时间:"+arrlist[5]+" 制卡时间:"+arrlist[6]+
				" 回盘时间:"+arrlist[7];
			}
		}
		
		SbkjdInfo.setTime(time);
		SbkjdInfo.setBankname(arrlist[0]);
		SbkjdInfo.setDataResult(dataResult);
		return SbkjdInfo;
	}
}
