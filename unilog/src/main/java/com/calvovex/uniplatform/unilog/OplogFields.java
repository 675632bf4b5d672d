/*
 * Collects the property names of Oplog and its parts as string constants, and builds dotted paths
 * from them in the constants ending in _FP. Each path starts with "data.", matching the Message
 * property that Oplogger fills with the Oplog through setData. It then names the Oplog property
 * and, for nested ones, the part's property. The names are plain literals that match the field
 * names of Oplog, LogBiz and LogOperator, so renaming a field there means changing its constant
 * here too.
 */
package com.calvovex.uniplatform.unilog;

/**
 * Oplog字段及其的字段路径常量
 * 
 */
public class OplogFields {

    /**
     * Top-level Oplog properties. AUDIT here is the property name "audit", distinct from
     * Oplog.AUDIT, which holds a log type value.
     */
    public static final String AUDIT = "audit";
    public static final String SENSITIVITY = "sensitivity";
    public static final String TIME = "time";
    public static final String TYPE = "type";
    /**
     * Property names of the four nested parts of Oplog.
     */
    public static final String OPLOG_BIZ = "biz";
    public static final String OPLOG_SOURCE = "source";
    public static final String OPLOG_RESULT = "result";
    public static final String OPLOG_OPERATOR = "operator";
    /**
     * Property names inside biz. BIZ_TYPE here is the LogBiz property "bizType", not
     * Oplog.BIZ_TYPE.
     */
    public static final String TARGET_USERS = "targetUsers";
    public static final String EXTRA = "extra";
    public static final String PROCESS_TASK_ID = "processTaskId";
    public static final String PROCESS_INST_ID = "processInstId";
    public static final String ORIGINAL_RECORD_ID = "originalRecordId";
    public static final String OP_NAME = "opName";
    public static final String OP_CODE = "opCode";
    public static final String ENTITY_NAME = "entityName";
    public static final String ENTITY_ID = "entityId";
    public static final String BIZ_SUB_TYPE = "bizSubType";
    public static final String BIZ_TYPE = "bizType";
    public static final String FILE_INFOS = "fileInfos";
    
	/**
	 * Keys relative to one list element rather than to the Oplog, so no _FP path is built for them
	 * or for the file-info keys below.
	 */
	public static final String ATTRIBUTE_VALUES = "values";
    public static final String ATTRIBUTE_VALUE = "value";
	public static final String ATTRIBUTE_NAME = "name";
    public static final String FILE_INFO_IS_CRYPT = "isCrypt";
    public static final String FILE_INFO_FILE_ORIGINAL_NAME = "fileOriginalName";
    public static final String FILE_INFO_FILE_NAME = "fileName";
    public static final String FILE_INFO_CRYPT_LEVEL = "cryptLevel";
    public static final String FILE_INFO_CRYPT_ID = "cryptId";
    
    /**
     * Property names inside result.
     */
    public static final String SUCCESS = "success";
    public static final String RESULT_VALUE = "resultValue";
    public static final String RESULT_TYPE = "resultType";
    public static final String DECISION = "decision";
    public static final String COMMENTS = "comments";
    /**
     * Property names inside source.
     */
    public static final String SOURCE_SERVER = "sourceServer";
    public static final String SOURCE_DATABASE = "sourceDatabase";
    public static final String MODULE_NAME = "moduleName";
    public static final String MODULE_ID = "moduleId";
    public static final String FUNCTION_NAME = "functionName";
    public static final String FUNCTION_ID = "functionId";
    public static final String APP_NAME = "appName";
    public static final String APP_ID = "appId";
    /**
     * Property names inside operator, spelled the same as the LogOperator fields.
     */
    public static final String UNIUNAME = "uniuname";
    public static final String UNIUID = "uniuid";
    public static final String OPERATOR_ROLE = "operatorRole";
    public static final String OPERATOR_NAME = "operatorName";
    public static final String OPERATOR_ID = "operatorId";
    public static final String OPERATOR_DN = "operatorDn";
    public static final String OPERATOR_DEPT_NAME = "operatorDeptName";
    public static final String OPERATOR_DEPT_DN = "operatorDeptDn";
    public static final String OPERATOR_ACCOUNT = "operatorAccount";
    public static final String OPERATOR_IP = "operatorIp";
    
	/**
	 * Each path is plain concatenation fixed at class initialisation: AUDIT_FP is "data." +
	 * "audit" = "data.audit". All of these are compile-time constants, so code that uses them gets
	 * the text inlined and must be recompiled after a change.
	 */
	public static final String AUDIT_FP = "data." + AUDIT;
	public static final String SENSITIVITY_FP = "data." + SENSITIVITY;
	public static final String TIME_FP = "data." + TIME;
	public static final String TYPE_FP = "data." + TYPE;
	public static final String OPLOG_BIZ_FP = "data." + OPLOG_BIZ;
	public static final String OPLOG_SOURCE_FP = "data." + OPLOG_SOURCE;
	public static final String OPLOG_RESULT_FP = "data." + OPLOG_RESULT;
	public static final String OPLOG_OPERATOR_FP = "data." + OPLOG_OPERATOR;
	/**
	 * Nested paths join three segments with dots: OP_CODE_FP below is "data." + "biz" + "." +
	 * "opCode" = "data.biz.opCode". TARGET_USERS_FP and EXTRA_FP point at whole lists.
	 */
	public static final String TARGET_USERS_FP = "data." + OPLOG_BIZ + "." + TARGET_USERS;
	public static final String EXTRA_FP = "data." + OPLOG_BIZ + "." + EXTRA;
	public static final String PROCESS_TASK_ID_FP = "data." + OPLOG_BIZ + "." + PROCESS_TASK_ID;
	public static final String PROCESS_INST_ID_FP = "data." + OPLOG_BIZ + "." + PROCESS_INST_ID;
	public static final String ORIGINAL_RECORD_ID_FP = "data." + OPLOG_BIZ + "." + ORIGINAL_RECORD_ID;
	public static final String OP_NAME_FP = "data." + OPLOG_BIZ + "." + OP_NAME;
	public static final String OP_CODE_FP = "data." + OPLOG_BIZ + "." + OP_CODE;
	public static final String ENTITY_NAME_FP = "data." + OPLOG_BIZ + "." + ENTITY_NAME;
	public static final String ENTITY_ID_FP = "data." + OPLOG_BIZ + "." + ENTITY_ID;
	public static final String BIZ_SUB_TYPE_FP = "data." + OPLOG_BIZ + "." + BIZ_SUB_TYPE;
	public static final String BIZ_TYPE_FP = "data." + OPLOG_BIZ + "." + BIZ_TYPE;
	/**
	 * Built the same way as the other biz paths, giving "data.biz.fileInfos".
	 */
	public static final String FILE_INFOS_FP = "data." + OPLOG_BIZ + "." + FILE_INFOS;
	/**
	 * Result paths, e.g. SUCCESS_FP = "data.result.success".
	 */
	public static final String SUCCESS_FP = "data." + OPLOG_RESULT + "." + SUCCESS;
	public static final String RESULT_VALUE_FP = "data." + OPLOG_RESULT + "." + RESULT_VALUE;
	public static final String RESULT_TYPE_FP = "data." + OPLOG_RESULT + "." + RESULT_TYPE;
	public static final String DECISION_FP = "data." + OPLOG_RESULT + "." + DECISION;
	public static final String COMMENTS_FP = "data." + OPLOG_RESULT + "." + COMMENTS;
	/**
	 * Source paths, e.g. APP_ID_FP = "data.source.appId".
	 */
	public static final String SOURCE_SERVER_FP = "data." + OPLOG_SOURCE + "." + SOURCE_SERVER;
	public static final String SOURCE_DATABASE_FP = "data." + OPLOG_SOURCE + "." + SOURCE_DATABASE;
	public static final String MODULE_NAME_FP = "data." + OPLOG_SOURCE + "." + MODULE_NAME;
	public static final String MODULE_ID_FP = "data." + OPLOG_SOURCE + "." + MODULE_ID;
	public static final String FUNCTION_NAME_FP = "data." + OPLOG_SOURCE + "." + FUNCTION_NAME;
	public static final String FUNCTION_ID_FP = "data." + OPLOG_SOURCE + "." + FUNCTION_ID;
	public static final String APP_NAME_FP = "data." + OPLOG_SOURCE + "." + APP_NAME;
	public static final String APP_ID_FP = "data." + OPLOG_SOURCE + "." + APP_ID;
	/**
	 * Operator paths, e.g. OPERATOR_IP_FP = "data.operator.operatorIp", whose last segment keeps
	 * the operator prefix of the LogOperator field name.
	 */
	public static final String UNIUNAME_FP = "data." + OPLOG_OPERATOR + "." + UNIUNAME;
	public static final String UNIUID_FP = "data." + OPLOG_OPERATOR + "." + UNIUID;
	public static final String OPERATOR_ROLE_FP = "data." + OPLOG_OPERATOR + "." + OPERATOR_ROLE;
	public static final String OPERATOR_NAME_FP = "data." + OPLOG_OPERATOR + "." + OPERATOR_NAME;
	public static final String OPERATOR_ID_FP = "data." + OPLOG_OPERATOR + "." + OPERATOR_ID;
	public static final String OPERATOR_DN_FP = "data." + OPLOG_OPERATOR + "." + OPERATOR_DN;
	public static final String OPERATOR_DEPT_NAME_FP = "data." + OPLOG_OPERATOR + "." + OPERATOR_DEPT_NAME;
	public static final String OPERATOR_DEPT_DN_FP = "data." + OPLOG_OPERATOR + "." + OPERATOR_DEPT_DN;
	public static final String OPERATOR_ACCOUNT_FP = "data." + OPLOG_OPERATOR + "." + OPERATOR_ACCOUNT;
	public static final String OPERATOR_IP_FP = "data." + OPLOG_OPERATOR + "." + OPERATOR_IP;
	
	

}
