-- Stand-in for the platform: its tables that the plugin uses (H2).
create table if not exists ZCCatalog(ID bigint primary key, SiteID bigint, Name varchar, InnerCode varchar, ContentType varchar, ConfigProps varchar, ModifyTime timestamp, ModifyUser varchar);
create table if not exists ZCContent(ID bigint primary key, SiteID bigint, CatalogID bigint, Title varchar, CopyType int, ConfigProps varchar);
create table if not exists BZCContent(BackupNo varchar, BackupOperator varchar, BackupMemo varchar, ID bigint, SiteID bigint, CatalogID bigint, Title varchar, CopyType int, ConfigProps varchar);
create table if not exists ZDMetaModel(ID bigint primary key, Code varchar, Name varchar, OwnerType varchar, OwnerID bigint, TargetTable varchar, AddTime timestamp, AddUser varchar);
create table if not exists ZDMetaColumnGroup(ID bigint primary key, ModelID bigint, Name varchar, OrderFlag bigint);
create table if not exists ZDMetaColumn(ID bigint primary key, ModelID bigint, GroupID bigint, Code varchar, Name varchar, ControlType varchar, DataType varchar, ListOptions varchar, TargetField varchar, OrderFlag bigint);
create table if not exists ZDMetaValue(ModelID bigint, PKValue varchar, Field1 varchar, Field2 varchar, Field3 varchar, Field4 varchar, Field5 varchar, Field6 varchar, Field7 varchar, Field8 varchar, primary key(ModelID, PKValue));
create table if not exists BZDMetaValue(BackupNo varchar, ModelID bigint, PKValue varchar, Field1 varchar, Field2 varchar, Field3 varchar, Field4 varchar, Field5 varchar, Field6 varchar, Field7 varchar, Field8 varchar);
create table if not exists ZDCode(CodeType varchar, CodeValue varchar, CodeName varchar, primary key(CodeType, CodeValue));
create table if not exists ZDModelTemplate(ID bigint primary key, ModelID bigint, TemplateType varchar, TemplateContent varchar);
