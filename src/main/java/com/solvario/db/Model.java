/*
 * Plain holder for one course row, filled by setters and read back field by field. Rows are keyed
 * by slot id = time × 7 + (weeknumber + 1) % 7, where weeknumber 0 is Monday, so weekday 2 in
 * period 2 is id 17.
 */
package com.solvario.db;

/**
 * 课程表class中的一行
 */
public class Model
{
	/**
	 * start and end are the first and last teaching week, as the add form's two week fields fill
	 * them.
	 */
	private int		id , start , end , weeknumber , time;
	private String	classname , teacher , addr , weekType;

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public String getClassname()
	{
		return classname;
	}

	public void setClassname(String classname)
	{
		this.classname = classname;
	}

	public String getTeacher()
	{
		return teacher;
	}

	public void setTeacher(String teacher)
	{
		this.teacher = teacher;
	}

	public int getStart()
	{
		return start;
	}

	public void setStart(int start)
	{
		this.start = start;
	}

	public int getEnd()
	{
		return end;
	}

	public void setEnd(int end)
	{
		this.end = end;
	}

	public String getAddr()
	{
		return addr;
	}

	public void setAddr(String addr)
	{
		this.addr = addr;
	}

	public String getWeekType()
	{
		return weekType;
	}

	public void setWeekType(String weekType)
	{
		this.weekType = weekType;
	}

	public int getWeeknumber()
	{
		return weeknumber;
	}

	public void setWeeknumber(int weeknumber)
	{
		this.weeknumber = weeknumber;
	}

	public int getTime()
	{
		return time;
	}

	public void setTime(int time)
	{
		this.time = time;
	}
}
